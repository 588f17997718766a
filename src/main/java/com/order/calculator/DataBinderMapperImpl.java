/*
 * Turns inflated layouts into data-binding objects for three layouts: the calculator screen, the
 * theme picker screen and a theme picker list item. A layout resource id is first mapped to a
 * local constant. The root view's tag then picks the exact binding class, which gives the
 * landscape calculator layout its own binding. Reverse lookups turn a tag back into a layout id
 * and a BR number back into its property name. collectDependencies lists two further mappers.
 */
package com.order.calculator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.order.calculator.databinding.ActivityCalculatorBindingImpl;
import com.order.calculator.databinding.ActivityCalculatorBindingLandImpl;
import com.order.calculator.databinding.ActivityThemePickerBindingImpl;
import com.order.calculator.databinding.ThemePickerListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray returns 0 for a missing key, and 0 here means
   * the layout is not handled.
   */
  private static final int LAYOUT_ACTIVITYCALCULATOR = 1;

  private static final int LAYOUT_ACTIVITYTHEMEPICKER = 2;

  private static final int LAYOUT_THEMEPICKERLISTITEM = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calculator, LAYOUT_ACTIVITYCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_picker, LAYOUT_ACTIVITYTHEMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_picker_list_item, LAYOUT_THEMEPICKERLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id that is not one of the three layouts gives 0, skips the switch and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for known layouts; a view of such a layout with no tag is an error.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALCULATOR: {
          // The landscape tag is checked first. A tag matching neither form throws rather than
          // returning null.
          if ("layout-land/activity_calculator_0".equals(tag)) {
            return new ActivityCalculatorBindingLandImpl(component, view);
          }
          if ("layout/activity_calculator_0".equals(tag)) {
            return new ActivityCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMEPICKER: {
          if ("layout/activity_theme_picker_0".equals(tag)) {
            return new ActivityThemePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEPICKERLISTITEM: {
          if ("layout/theme_picker_list_item_0".equals(tag)) {
            return new ThemePickerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for theme_picker_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and after that check every path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both calculator tags map to the same layout id; a tag that is not in the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray returns null for an id with no name, such as 10.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.order.keepnote.DataBinderMapperImpl());
    return result;
  }

  /**
   * These names must stay in step with the numbers in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "directory");
      sKeys.put(2, "hasNotes");
      sKeys.put(3, "hasReminders");
      sKeys.put(4, "hasThemes");
      sKeys.put(5, "isChecked");
      sKeys.put(6, "note");
      sKeys.put(7, "reminder");
      sKeys.put(8, "text");
      sKeys.put(9, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout-land/activity_calculator_0", com.order.calculator.R.layout.activity_calculator);
      sKeys.put("layout/activity_calculator_0", com.order.calculator.R.layout.activity_calculator);
      sKeys.put("layout/activity_theme_picker_0", com.order.calculator.R.layout.activity_theme_picker);
      sKeys.put("layout/theme_picker_list_item_0", com.order.calculator.R.layout.theme_picker_list_item);
    }
  }
}
