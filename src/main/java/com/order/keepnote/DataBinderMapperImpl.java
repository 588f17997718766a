/*
 * Maps layout resource ids to data-binding classes for ten layouts. getDataBinder turns a resource
 * id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag is
 * that layout's "layout/<name>_0" tag and builds the matching binding. getLayoutId goes the other
 * way, from tag to resource id. convertBrIdToString names the same property ids that BR declares,
 * and collectDependencies adds the base adapters mapper from the data-binding library.
 */
package com.order.keepnote;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.order.keepnote.databinding.FragmentDirectoriesBindingImpl;
import com.order.keepnote.databinding.FragmentDirectoryBindingImpl;
import com.order.keepnote.databinding.FragmentDoodleBindingImpl;
import com.order.keepnote.databinding.FragmentHomeBindingImpl;
import com.order.keepnote.databinding.FragmentKeepnoteRemindersBindingImpl;
import com.order.keepnote.databinding.FragmentNoteBindingImpl;
import com.order.keepnote.databinding.ListItemAttachmentBindingImpl;
import com.order.keepnote.databinding.ListItemDirectoriesBindingImpl;
import com.order.keepnote.databinding.ListItemNoteBindingImpl;
import com.order.keepnote.databinding.ListItemRemindersBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds the binding class of each notebook layout; the calculator's mapper adds this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these.
   */
  private static final int LAYOUT_FRAGMENTDIRECTORIES = 1;

  private static final int LAYOUT_FRAGMENTDIRECTORY = 2;

  private static final int LAYOUT_FRAGMENTDOODLE = 3;

  private static final int LAYOUT_FRAGMENTHOME = 4;

  private static final int LAYOUT_FRAGMENTKEEPNOTEREMINDERS = 5;

  private static final int LAYOUT_FRAGMENTNOTE = 6;

  private static final int LAYOUT_LISTITEMATTACHMENT = 7;

  private static final int LAYOUT_LISTITEMDIRECTORIES = 8;

  private static final int LAYOUT_LISTITEMNOTE = 9;

  private static final int LAYOUT_LISTITEMREMINDERS = 10;

  /**
   * Sized for the ten layouts and filled once in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Keys are R.layout ids and values are the local codes above. A layout added here also needs a
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.order.keepnote.R.layout.fragment_directories, LAYOUT_FRAGMENTDIRECTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.order.keepnote.R.layout.fragment_directory, LAYOUT_FRAGMENTDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.order.keepnote.R.layout.fragment_doodle, LAYOUT_FRAGMENTDOODLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.order.keepnote.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.order.keepnote.R.layout.fragment_keepnote_reminders, LAYOUT_FRAGMENTKEEPNOTEREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.order.keepnote.R.layout.fragment_note, LAYOUT_FRAGMENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.order.keepnote.R.layout.list_item_attachment, LAYOUT_LISTITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.order.keepnote.R.layout.list_item_directories, LAYOUT_LISTITEMDIRECTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.order.keepnote.R.layout.list_item_note, LAYOUT_LISTITEMNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.order.keepnote.R.layout.list_item_reminders, LAYOUT_LISTITEMREMINDERS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table gives 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be checked, so it fails loudly instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDIRECTORIES: {
          // Only the tag ending in _0 is accepted. Any other tag, including one from a different
          // layout, throws an exception naming the layout and the tag received.
          if ("layout/fragment_directories_0".equals(tag)) {
            return new FragmentDirectoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_directories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIRECTORY: {
          if ("layout/fragment_directory_0".equals(tag)) {
            return new FragmentDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOODLE: {
          if ("layout/fragment_doodle_0".equals(tag)) {
            return new FragmentDoodleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doodle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEEPNOTEREMINDERS: {
          if ("layout/fragment_keepnote_reminders_0".equals(tag)) {
            return new FragmentKeepnoteRemindersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keepnote_reminders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTE: {
          if ("layout/fragment_note_0".equals(tag)) {
            return new FragmentNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMATTACHMENT: {
          if ("layout/list_item_attachment_0".equals(tag)) {
            return new ListItemAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDIRECTORIES: {
          if ("layout/list_item_directories_0".equals(tag)) {
            return new ListItemDirectoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_directories is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTE: {
          if ("layout/list_item_note_0".equals(tag)) {
            return new ListItemNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMREMINDERS: {
          if ("layout/list_item_reminders_0".equals(tag)) {
            return new ListItemRemindersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_reminders is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layouts; a known layout either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Overload for several root views: a null or empty array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No case here builds a binding from several views, so
      // even a tagged set gives null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0; "layout/fragment_note_0" gives R.layout.fragment_note.
    if (tag == null) {
      return 0;
    }
    // A missing key comes back as null and is turned into 0 before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id not in the table, such as 4, gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // One entry: the library's base adapters mapper, returned as a dependency of this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the table is built the first time convertBrIdToString reads it. Its ids and
   * names must match the constants in BR, which also skips 4.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "directory");
      sKeys.put(2, "hasNotes");
      sKeys.put(3, "hasReminders");
      sKeys.put(5, "isChecked");
      sKeys.put(6, "note");
      sKeys.put(7, "reminder");
      sKeys.put(8, "text");
      sKeys.put(9, "vm");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each tag string maps back to its layout resource
   * id. This table is also built on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/fragment_directories_0", com.order.keepnote.R.layout.fragment_directories);
      sKeys.put("layout/fragment_directory_0", com.order.keepnote.R.layout.fragment_directory);
      sKeys.put("layout/fragment_doodle_0", com.order.keepnote.R.layout.fragment_doodle);
      sKeys.put("layout/fragment_home_0", com.order.keepnote.R.layout.fragment_home);
      sKeys.put("layout/fragment_keepnote_reminders_0", com.order.keepnote.R.layout.fragment_keepnote_reminders);
      sKeys.put("layout/fragment_note_0", com.order.keepnote.R.layout.fragment_note);
      sKeys.put("layout/list_item_attachment_0", com.order.keepnote.R.layout.list_item_attachment);
      sKeys.put("layout/list_item_directories_0", com.order.keepnote.R.layout.list_item_directories);
      sKeys.put("layout/list_item_note_0", com.order.keepnote.R.layout.list_item_note);
      sKeys.put("layout/list_item_reminders_0", com.order.keepnote.R.layout.list_item_reminders);
    }
  }
}
