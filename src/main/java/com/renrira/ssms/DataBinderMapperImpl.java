/*
 * Resolves data-binding classes for six remark layouts in two steps. First,
 * INTERNAL_LAYOUT_ID_LOOKUP maps a layout resource id to a local constant from 1 to 6. Then the
 * root view's tag must exactly equal that layout's tag string, or an exception is thrown.
 * getLayoutId does the reverse lookup from tag to resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names the ids in BR. collectDependencies hands the framework one extra
 * mapper, so bindings from the base adapters library can be resolved too.
 */
package com.renrira.ssms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrira.ssms.databinding.ActivityAddStudentRemarksBindingImpl;
import com.renrira.ssms.databinding.ActivityStudentRemarksDetailBindingImpl;
import com.renrira.ssms.databinding.ActivityStudentRemarksDetailEditBindingImpl;
import com.renrira.ssms.databinding.ActivityStudentRemarksListBindingImpl;
import com.renrira.ssms.databinding.ActivityStudentRemarksListItem2BindingImpl;
import com.renrira.ssms.databinding.ActivityStudentRemarksListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and 0
   * must mean "not ours".
   */
  private static final int LAYOUT_ACTIVITYADDSTUDENTREMARKS = 1;

  private static final int LAYOUT_ACTIVITYSTUDENTREMARKSDETAIL = 2;

  private static final int LAYOUT_ACTIVITYSTUDENTREMARKSDETAILEDIT = 3;

  private static final int LAYOUT_ACTIVITYSTUDENTREMARKSLIST = 4;

  private static final int LAYOUT_ACTIVITYSTUDENTREMARKSLISTITEM = 5;

  private static final int LAYOUT_ACTIVITYSTUDENTREMARKSLISTITEM2 = 6;

  /**
   * Sized for exactly the six entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrira.ssms.R.layout.activity_add_student_remarks, LAYOUT_ACTIVITYADDSTUDENTREMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrira.ssms.R.layout.activity_student_remarks_detail, LAYOUT_ACTIVITYSTUDENTREMARKSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrira.ssms.R.layout.activity_student_remarks_detail_edit, LAYOUT_ACTIVITYSTUDENTREMARKSDETAILEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrira.ssms.R.layout.activity_student_remarks_list, LAYOUT_ACTIVITYSTUDENTREMARKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrira.ssms.R.layout.activity_student_remarks_list_item, LAYOUT_ACTIVITYSTUDENTREMARKSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrira.ssms.R.layout.activity_student_remarks_list_item_2, LAYOUT_ACTIVITYSTUDENTREMARKSLISTITEM2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // If the layout id is not in the table, the lookup gives 0, the branch is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with no tag throws a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDSTUDENTREMARKS: {
          // The tag must match the string exactly. Any other tag throws an
          // IllegalArgumentException naming the layout and the tag received. The same strings are
          // keys in InnerLayoutIdLookup, so both places must change together.
          if ("layout/activity_add_student_remarks_0".equals(tag)) {
            return new ActivityAddStudentRemarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_student_remarks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTREMARKSDETAIL: {
          if ("layout/activity_student_remarks_detail_0".equals(tag)) {
            return new ActivityStudentRemarksDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_remarks_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTREMARKSDETAILEDIT: {
          if ("layout/activity_student_remarks_detail_edit_0".equals(tag)) {
            return new ActivityStudentRemarksDetailEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_remarks_detail_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTREMARKSLIST: {
          if ("layout/activity_student_remarks_list_0".equals(tag)) {
            return new ActivityStudentRemarksListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_remarks_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTREMARKSLISTITEM: {
          if ("layout/activity_student_remarks_list_item_0".equals(tag)) {
            return new ActivityStudentRemarksListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_remarks_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTREMARKSLISTITEM2: {
          if ("layout/activity_student_remarks_list_item_2_0".equals(tag)) {
            return new ActivityStudentRemarksListItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_remarks_list_item_2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. With no cases in the switch, a known layout with a
      // tag still falls through to null, and a null tag still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException, so an unknown tag gives 0.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names each constant in BR.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the five ids declared in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.adapter, "adapter");
      sKeys.put(BR.loading, "loading");
      sKeys.put(BR.remark, "remark");
      sKeys.put(BR.remarks, "remarks");
    }
  }

  /**
   * Maps each tag string to its layout resource id, mirroring INTERNAL_LAYOUT_ID_LOOKUP from the
   * other side.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_add_student_remarks_0", com.renrira.ssms.R.layout.activity_add_student_remarks);
      sKeys.put("layout/activity_student_remarks_detail_0", com.renrira.ssms.R.layout.activity_student_remarks_detail);
      sKeys.put("layout/activity_student_remarks_detail_edit_0", com.renrira.ssms.R.layout.activity_student_remarks_detail_edit);
      sKeys.put("layout/activity_student_remarks_list_0", com.renrira.ssms.R.layout.activity_student_remarks_list);
      sKeys.put("layout/activity_student_remarks_list_item_0", com.renrira.ssms.R.layout.activity_student_remarks_list_item);
      sKeys.put("layout/activity_student_remarks_list_item_2_0", com.renrira.ssms.R.layout.activity_student_remarks_list_item_2);
    }
  }
}
