/*
 * Connects inflated layouts to their generated binding classes in both directions. A layout
 * resource id is first turned into a small local code through a sparse table, then the root view's
 * tag is checked against the expected "layout/<name>_0" string before the matching binding is
 * built. The reverse path takes such a tag string and returns the layout resource id from a second
 * table, so the two tables and the tag literals in the switch must be kept in step. BR ids are
 * turned back into names by a third table, and one extra mapper is reported as a dependency.
 */
package com.gt.vestatexpo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gt.vestatexpo.databinding.ActivityMainBindingImpl;
import com.gt.vestatexpo.databinding.ActivityMainContentBindingImpl;
import com.gt.vestatexpo.databinding.ActivityPdfBindingImpl;
import com.gt.vestatexpo.databinding.BlogsSingleItemBindingImpl;
import com.gt.vestatexpo.databinding.FragmentBlogsBindingImpl;
import com.gt.vestatexpo.databinding.FragmentImagesBindingImpl;
import com.gt.vestatexpo.databinding.FragmentMainBindingImpl;
import com.gt.vestatexpo.databinding.FragmentMediaBindingImpl;
import com.gt.vestatexpo.databinding.FragmentNewsBindingImpl;
import com.gt.vestatexpo.databinding.FragmentOffersBindingImpl;
import com.gt.vestatexpo.databinding.FragmentVideosBindingImpl;
import com.gt.vestatexpo.databinding.InventorySingleItemBindingImpl;
import com.gt.vestatexpo.databinding.ItemMediaImagesBindingImpl;
import com.gt.vestatexpo.databinding.ItemMediaVideosBindingImpl;
import com.gt.vestatexpo.databinding.ItemProjectListBindingImpl;
import com.gt.vestatexpo.databinding.OfferBottomSheetBindingImpl;
import com.gt.vestatexpo.databinding.OffersSingleItemBindingImpl;
import com.gt.vestatexpo.databinding.ProjectsFragmentBindingImpl;
import com.gt.vestatexpo.databinding.ToolBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * so 0 means "layout not handled here" and the "> 0" tests in both getDataBinder methods rely on
   * it; each code must stay distinct and have its own case in the switch.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 0x1;

  private static final int LAYOUT_ACTIVITYMAINCONTENT = 0x2;

  private static final int LAYOUT_ACTIVITYPDF = 0x3;

  private static final int LAYOUT_BLOGSSINGLEITEM = 0x4;

  private static final int LAYOUT_FRAGMENTBLOGS = 0x5;

  private static final int LAYOUT_FRAGMENTIMAGES = 0x6;

  private static final int LAYOUT_FRAGMENTMAIN = 0x7;

  private static final int LAYOUT_FRAGMENTMEDIA = 0x8;

  private static final int LAYOUT_FRAGMENTNEWS = 0x9;

  private static final int LAYOUT_FRAGMENTOFFERS = 0xa;

  private static final int LAYOUT_FRAGMENTVIDEOS = 0xb;

  private static final int LAYOUT_INVENTORYSINGLEITEM = 0xc;

  private static final int LAYOUT_ITEMMEDIAIMAGES = 0xd;

  private static final int LAYOUT_ITEMMEDIAVIDEOS = 0xe;

  private static final int LAYOUT_ITEMPROJECTLIST = 0xf;

  private static final int LAYOUT_OFFERBOTTOMSHEET = 0x10;

  private static final int LAYOUT_OFFERSSINGLEITEM = 0x11;

  private static final int LAYOUT_PROJECTSFRAGMENT = 0x12;

  private static final int LAYOUT_TOOLBAR = 0x13;

  /**
   * Keys are R.layout resource ids and values are the local codes above; 19 is the initial
   * capacity and matches the 19 entries put below, but more entries would still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // The static block runs once when the class is initialized, before any method can read the
    // table, so a lookup never sees a half-filled map; for example activity_main maps to code 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.activity_main_content, LAYOUT_ACTIVITYMAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.blogs_single_item, LAYOUT_BLOGSSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.fragment_blogs, LAYOUT_FRAGMENTBLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.fragment_images, LAYOUT_FRAGMENTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.fragment_media, LAYOUT_FRAGMENTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.fragment_offers, LAYOUT_FRAGMENTOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.inventory_single_item, LAYOUT_INVENTORYSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.item_media_images, LAYOUT_ITEMMEDIAIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.item_media_videos, LAYOUT_ITEMMEDIAVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.item_project_list, LAYOUT_ITEMPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.offer_bottom_sheet, LAYOUT_OFFERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.offers_single_item, LAYOUT_OFFERSSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.projects_fragment, LAYOUT_PROJECTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gt.vestatexpo.R.layout.tool_bar, LAYOUT_TOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields the SparseIntArray default of 0, so the method skips straight to
    // returning null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared with equals against a String literal, so a tag of any other type never
      // matches and ends in the IllegalArgumentException of its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: R.layout.fragment_news gives code 9, so the tag must be exactly
      // "layout/fragment_news_0" and a FragmentNewsBindingImpl is returned; a tag such as
      // "layout/fragment_news_1" would be rejected.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINCONTENT: {
          if ("layout/activity_main_content_0".equals(tag)) {
            return new ActivityMainContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOGSSINGLEITEM: {
          if ("layout/blogs_single_item_0".equals(tag)) {
            return new BlogsSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blogs_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOGS: {
          if ("layout/fragment_blogs_0".equals(tag)) {
            return new FragmentBlogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blogs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGES: {
          if ("layout/fragment_images_0".equals(tag)) {
            return new FragmentImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_images is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIA: {
          if ("layout/fragment_media_0".equals(tag)) {
            return new FragmentMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERS: {
          if ("layout/fragment_offers_0".equals(tag)) {
            return new FragmentOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOS: {
          if ("layout/fragment_videos_0".equals(tag)) {
            return new FragmentVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_INVENTORYSINGLEITEM: {
          if ("layout/inventory_single_item_0".equals(tag)) {
            return new InventorySingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inventory_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIAIMAGES: {
          if ("layout/item_media_images_0".equals(tag)) {
            return new ItemMediaImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIAVIDEOS: {
          if ("layout/item_media_videos_0".equals(tag)) {
            return new ItemMediaVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTLIST: {
          if ("layout/item_project_list_0".equals(tag)) {
            return new ItemProjectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_list is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERBOTTOMSHEET: {
          if ("layout/offer_bottom_sheet_0".equals(tag)) {
            return new OfferBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERSSINGLEITEM: {
          if ("layout/offers_single_item_0".equals(tag)) {
            return new OffersSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offers_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROJECTSFRAGMENT: {
          if ("layout/projects_fragment_0".equals(tag)) {
            return new ProjectsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for projects_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/tool_bar_0".equals(tag)) {
            return new ToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found, since each of the 19 stored codes has a case
    // that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, with 0 meaning the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because unboxing a null Integer into the int return type
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so only ids 0 and 1 give names ("_all" and
    // "foo"), and every other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list sized for one entry is built on every call; it holds only the base adapters
    // mapper, so that mapper can handle layouts this one does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table lives in a nested holder class, so it is filled when sKeys is first read in
   * convertBrIdToString, not when the outer class is loaded; its keys must match the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "foo");
    }
  }

  /**
   * Also filled on first use, here the first getLayoutId call; each key must equal the tag literal
   * tested in getDataBinder for the same layout, or the two directions would disagree about which
   * tags are valid.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // The "_0" suffix matches the tag that getDataBinder requires, so a tag read from a view and
      // passed here gives back the same layout id that getDataBinder accepts with it.
      sKeys.put("layout/activity_main_0", com.gt.vestatexpo.R.layout.activity_main);
      sKeys.put("layout/activity_main_content_0", com.gt.vestatexpo.R.layout.activity_main_content);
      sKeys.put("layout/activity_pdf_0", com.gt.vestatexpo.R.layout.activity_pdf);
      sKeys.put("layout/blogs_single_item_0", com.gt.vestatexpo.R.layout.blogs_single_item);
      sKeys.put("layout/fragment_blogs_0", com.gt.vestatexpo.R.layout.fragment_blogs);
      sKeys.put("layout/fragment_images_0", com.gt.vestatexpo.R.layout.fragment_images);
      sKeys.put("layout/fragment_main_0", com.gt.vestatexpo.R.layout.fragment_main);
      sKeys.put("layout/fragment_media_0", com.gt.vestatexpo.R.layout.fragment_media);
      sKeys.put("layout/fragment_news_0", com.gt.vestatexpo.R.layout.fragment_news);
      sKeys.put("layout/fragment_offers_0", com.gt.vestatexpo.R.layout.fragment_offers);
      sKeys.put("layout/fragment_videos_0", com.gt.vestatexpo.R.layout.fragment_videos);
      sKeys.put("layout/inventory_single_item_0", com.gt.vestatexpo.R.layout.inventory_single_item);
      sKeys.put("layout/item_media_images_0", com.gt.vestatexpo.R.layout.item_media_images);
      sKeys.put("layout/item_media_videos_0", com.gt.vestatexpo.R.layout.item_media_videos);
      sKeys.put("layout/item_project_list_0", com.gt.vestatexpo.R.layout.item_project_list);
      sKeys.put("layout/offer_bottom_sheet_0", com.gt.vestatexpo.R.layout.offer_bottom_sheet);
      sKeys.put("layout/offers_single_item_0", com.gt.vestatexpo.R.layout.offers_single_item);
      sKeys.put("layout/projects_fragment_0", com.gt.vestatexpo.R.layout.projects_fragment);
      sKeys.put("layout/tool_bar_0", com.gt.vestatexpo.R.layout.tool_bar);
    }
  }
}
