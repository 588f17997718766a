package com.order.keepnote;

/**
 * Binding property ids of the notebook's layouts; the values are those of the app's merged BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int directory = 1;

  public static final int hasNotes = 2;

  public static final int hasReminders = 3;

  public static final int isChecked = 5;

  public static final int note = 6;

  public static final int reminder = 7;

  public static final int text = 8;

  public static final int vm = 9;
}
