/*
 * Turns an inflated view plus a layout resource id into the matching data binding object for the
 * 46 layouts listed here, and converts between layout tags, layout ids and binding variable names.
 * Each layout id in R.layout is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small
 * local number from 1 to 46, which then selects a switch case in getDataBinder. That case checks
 * the root view's tag string before building the binding. InnerLayoutIdLookup runs the other way,
 * from tag string to layout id, and InnerBrLookup names binding variable ids. Every added layout
 * needs a matching constant, lookup entry, switch case and tag entry, or it falls through to null
 * or an exception.
 */
package com.talbefen.zcvgkole;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbefen.zcvgkole.databinding.CashbusaboutLayoutBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityBankInfoBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityBankTransferBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityChooseLoanBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityContactBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityInputPhoneCodeBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityLoadingBindCardBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityLoanDetailBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityLoginBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityMainBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityMessageDetailBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityPermissionBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityPersonanInfoBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityPrivacyBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityRepayBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityRepayPartBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivitySignBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivitySplashBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityUserInfoBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityUssdBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityVerifyLayBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityWaitBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusactivityWorkInfoBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusappItemBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusappLayoutBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusdialogTakePhotoBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusfragmentHomeNewBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusfragmentPendingNewBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusfragmentProfileNewBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusfragmentRepaymentNewBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbushomeProductItemBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbushotLayoutBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbushotProductItemBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusmainActivityBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusmessageLayoutBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusnewLayoutBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusnoWifiLayoutBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusoutstandingItemBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusoutstandingLayoutBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbuspaidItemBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbuspaidLayoutBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbuspendingItemBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusrecomLayoutBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbusrepaymentPageLayoutBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbussearchLayoutBindingImpl;
import com.talbefen.zcvgkole.databinding.CashbussettingLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so the data binding runtime calls these overrides; it
 * holds no instance state, and every table is static and filled once when the class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0
   * has to mean that the layout is not handled by this mapper.
   */
  private static final int LAYOUT_CASHBUSABOUTLAYOUT = 1;

  /**
   * The constants run 1 to 46 with no gaps or repeats, and each one names exactly one switch case
   * below, so a repeated value would make the switch fail to compile.
   */
  private static final int LAYOUT_CASHBUSACTIVITYBANKINFO = 2;

  private static final int LAYOUT_CASHBUSACTIVITYBANKTRANSFER = 3;

  private static final int LAYOUT_CASHBUSACTIVITYCHOOSELOAN = 4;

  private static final int LAYOUT_CASHBUSACTIVITYCONTACT = 5;

  private static final int LAYOUT_CASHBUSACTIVITYINPUTPHONECODE = 6;

  private static final int LAYOUT_CASHBUSACTIVITYLOADINGBINDCARD = 7;

  private static final int LAYOUT_CASHBUSACTIVITYLOANDETAIL = 8;

  private static final int LAYOUT_CASHBUSACTIVITYLOGIN = 9;

  private static final int LAYOUT_CASHBUSACTIVITYMAIN = 10;

  private static final int LAYOUT_CASHBUSACTIVITYMESSAGEDETAIL = 11;

  private static final int LAYOUT_CASHBUSACTIVITYPERMISSION = 12;

  private static final int LAYOUT_CASHBUSACTIVITYPERSONANINFO = 13;

  private static final int LAYOUT_CASHBUSACTIVITYPRIVACY = 14;

  private static final int LAYOUT_CASHBUSACTIVITYREPAY = 15;

  private static final int LAYOUT_CASHBUSACTIVITYREPAYPART = 16;

  private static final int LAYOUT_CASHBUSACTIVITYSIGN = 17;

  private static final int LAYOUT_CASHBUSACTIVITYSPLASH = 18;

  private static final int LAYOUT_CASHBUSACTIVITYUSERINFO = 19;

  private static final int LAYOUT_CASHBUSACTIVITYUSSD = 20;

  private static final int LAYOUT_CASHBUSACTIVITYVERIFYLAY = 21;

  private static final int LAYOUT_CASHBUSACTIVITYWAIT = 22;

  private static final int LAYOUT_CASHBUSACTIVITYWORKINFO = 23;

  private static final int LAYOUT_CASHBUSAPPITEM = 24;

  private static final int LAYOUT_CASHBUSAPPLAYOUT = 25;

  private static final int LAYOUT_CASHBUSDIALOGTAKEPHOTO = 26;

  private static final int LAYOUT_CASHBUSFRAGMENTHOMENEW = 27;

  private static final int LAYOUT_CASHBUSFRAGMENTPENDINGNEW = 28;

  private static final int LAYOUT_CASHBUSFRAGMENTPROFILENEW = 29;

  private static final int LAYOUT_CASHBUSFRAGMENTREPAYMENTNEW = 30;

  private static final int LAYOUT_CASHBUSHOMEPRODUCTITEM = 31;

  private static final int LAYOUT_CASHBUSHOTLAYOUT = 32;

  private static final int LAYOUT_CASHBUSHOTPRODUCTITEM = 33;

  private static final int LAYOUT_CASHBUSMAINACTIVITY = 34;

  private static final int LAYOUT_CASHBUSMESSAGELAYOUT = 35;

  private static final int LAYOUT_CASHBUSNEWLAYOUT = 36;

  private static final int LAYOUT_CASHBUSNOWIFILAYOUT = 37;

  private static final int LAYOUT_CASHBUSOUTSTANDINGITEM = 38;

  private static final int LAYOUT_CASHBUSOUTSTANDINGLAYOUT = 39;

  private static final int LAYOUT_CASHBUSPAIDITEM = 40;

  private static final int LAYOUT_CASHBUSPAIDLAYOUT = 41;

  private static final int LAYOUT_CASHBUSPENDINGITEM = 42;

  private static final int LAYOUT_CASHBUSRECOMLAYOUT = 43;

  private static final int LAYOUT_CASHBUSREPAYMENTPAGELAYOUT = 44;

  private static final int LAYOUT_CASHBUSSEARCHLAYOUT = 45;

  /**
   * The highest local number, 46, equals the layout count and the initial capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_CASHBUSSETTINGLAYOUT = 46;

  /**
   * Maps a resource id from R.layout to the local number used by the switch; it is public and
   * mutable, so any outside put or delete changes which layouts getDataBinder will build.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Filled in the static initializer, so the table is complete before either getDataBinder
    // overload or any other caller can read it. Each R.layout id is used once, so no later put
    // overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusabout_layout, LAYOUT_CASHBUSABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_bank_info, LAYOUT_CASHBUSACTIVITYBANKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_bank_transfer, LAYOUT_CASHBUSACTIVITYBANKTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_choose_loan, LAYOUT_CASHBUSACTIVITYCHOOSELOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_contact, LAYOUT_CASHBUSACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_input_phone_code, LAYOUT_CASHBUSACTIVITYINPUTPHONECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_loading_bind_card, LAYOUT_CASHBUSACTIVITYLOADINGBINDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_loan_detail, LAYOUT_CASHBUSACTIVITYLOANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_login, LAYOUT_CASHBUSACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_main, LAYOUT_CASHBUSACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_message_detail, LAYOUT_CASHBUSACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_permission, LAYOUT_CASHBUSACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_personan_info, LAYOUT_CASHBUSACTIVITYPERSONANINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_privacy, LAYOUT_CASHBUSACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_repay, LAYOUT_CASHBUSACTIVITYREPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_repay_part, LAYOUT_CASHBUSACTIVITYREPAYPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_sign, LAYOUT_CASHBUSACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_splash, LAYOUT_CASHBUSACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_user_info, LAYOUT_CASHBUSACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_ussd, LAYOUT_CASHBUSACTIVITYUSSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_verify_lay, LAYOUT_CASHBUSACTIVITYVERIFYLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_wait, LAYOUT_CASHBUSACTIVITYWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusactivity_work_info, LAYOUT_CASHBUSACTIVITYWORKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusapp_item, LAYOUT_CASHBUSAPPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusapp_layout, LAYOUT_CASHBUSAPPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusdialog_take_photo, LAYOUT_CASHBUSDIALOGTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusfragment_home_new, LAYOUT_CASHBUSFRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusfragment_pending_new, LAYOUT_CASHBUSFRAGMENTPENDINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusfragment_profile_new, LAYOUT_CASHBUSFRAGMENTPROFILENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusfragment_repayment_new, LAYOUT_CASHBUSFRAGMENTREPAYMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbushome_product_item, LAYOUT_CASHBUSHOMEPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbushot_layout, LAYOUT_CASHBUSHOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbushot_product_item, LAYOUT_CASHBUSHOTPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusmain_activity, LAYOUT_CASHBUSMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusmessage_layout, LAYOUT_CASHBUSMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusnew_layout, LAYOUT_CASHBUSNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusno_wifi_layout, LAYOUT_CASHBUSNOWIFILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusoutstanding_item, LAYOUT_CASHBUSOUTSTANDINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusoutstanding_layout, LAYOUT_CASHBUSOUTSTANDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbuspaid_item, LAYOUT_CASHBUSPAIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbuspaid_layout, LAYOUT_CASHBUSPAIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbuspending_item, LAYOUT_CASHBUSPENDINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusrecom_layout, LAYOUT_CASHBUSRECOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbusrepayment_page_layout, LAYOUT_CASHBUSREPAYMENTPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbussearch_layout, LAYOUT_CASHBUSSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cashbussetting_layout, LAYOUT_CASHBUSSETTINGLAYOUT);
  }

  /**
   * Builds the binding for a layout whose root is a single view; the DataBindingComponent is
   * passed unchanged to the chosen binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table gives 0. For example, an R.layout id with no put entry gives 0, skips
    // the whole block and returns null without ever reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so untagged views inflated from other
      // layouts never reach the exception below.
      final Object tag = view.getTag();
      // A missing tag is checked before the switch, so it fails with a RuntimeException instead of
      // the IllegalArgumentException thrown by a case for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 46 has a case, and each case either returns or throws, so control
      // leaves the switch only for a value outside that range.
      switch(localizedLayoutId) {
        case  LAYOUT_CASHBUSABOUTLAYOUT: {
          // equals is called on the string literal, so a tag of any other type, such as an
          // Integer, fails the match instead of throwing ClassCastException. The tag must match
          // exactly, including the layout/ prefix and the _0 suffix.
          if ("layout/cashbusabout_layout_0".equals(tag)) {
            return new CashbusaboutLayoutBindingImpl(component, view);
          }
          // Reached when the layout id is known but the root tag names something else, for example
          // a view tagged layout/cashbusabout_layout_1 passed with R.layout.cashbusabout_layout;
          // the message repeats the received tag.
          throw new IllegalArgumentException("The tag for cashbusabout_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYBANKINFO: {
          if ("layout/cashbusactivity_bank_info_0".equals(tag)) {
            return new CashbusactivityBankInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_bank_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYBANKTRANSFER: {
          if ("layout/cashbusactivity_bank_transfer_0".equals(tag)) {
            return new CashbusactivityBankTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_bank_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYCHOOSELOAN: {
          if ("layout/cashbusactivity_choose_loan_0".equals(tag)) {
            return new CashbusactivityChooseLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_choose_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYCONTACT: {
          if ("layout/cashbusactivity_contact_0".equals(tag)) {
            return new CashbusactivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYINPUTPHONECODE: {
          if ("layout/cashbusactivity_input_phone_code_0".equals(tag)) {
            return new CashbusactivityInputPhoneCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_input_phone_code is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYLOADINGBINDCARD: {
          if ("layout/cashbusactivity_loading_bind_card_0".equals(tag)) {
            return new CashbusactivityLoadingBindCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_loading_bind_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYLOANDETAIL: {
          if ("layout/cashbusactivity_loan_detail_0".equals(tag)) {
            return new CashbusactivityLoanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_loan_detail is invalid. Received: " + tag);
        }
        // Worked path: R.layout.cashbusactivity_login maps to 9, the view's tag must be
        // layout/cashbusactivity_login_0, and a new CashbusactivityLoginBindingImpl is returned on
        // every call; no binding is cached here.
        case  LAYOUT_CASHBUSACTIVITYLOGIN: {
          if ("layout/cashbusactivity_login_0".equals(tag)) {
            return new CashbusactivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYMAIN: {
          if ("layout/cashbusactivity_main_0".equals(tag)) {
            return new CashbusactivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYMESSAGEDETAIL: {
          if ("layout/cashbusactivity_message_detail_0".equals(tag)) {
            return new CashbusactivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYPERMISSION: {
          if ("layout/cashbusactivity_permission_0".equals(tag)) {
            return new CashbusactivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYPERSONANINFO: {
          if ("layout/cashbusactivity_personan_info_0".equals(tag)) {
            return new CashbusactivityPersonanInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_personan_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYPRIVACY: {
          if ("layout/cashbusactivity_privacy_0".equals(tag)) {
            return new CashbusactivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_privacy is invalid. Received: " + tag);
        }
        // R.layout.cashbusactivity_repay maps to 15. A view tagged
        // layout/cashbusactivity_repay_part_0 fails here even though it starts with the same text,
        // because the whole string is compared.
        case  LAYOUT_CASHBUSACTIVITYREPAY: {
          if ("layout/cashbusactivity_repay_0".equals(tag)) {
            return new CashbusactivityRepayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_repay is invalid. Received: " + tag);
        }
        // Case 16 is the partner of case 15; each id and tag pair stays separate, so passing the
        // repay_part layout id with the repay tag also throws.
        case  LAYOUT_CASHBUSACTIVITYREPAYPART: {
          if ("layout/cashbusactivity_repay_part_0".equals(tag)) {
            return new CashbusactivityRepayPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_repay_part is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYSIGN: {
          if ("layout/cashbusactivity_sign_0".equals(tag)) {
            return new CashbusactivitySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYSPLASH: {
          if ("layout/cashbusactivity_splash_0".equals(tag)) {
            return new CashbusactivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYUSERINFO: {
          if ("layout/cashbusactivity_user_info_0".equals(tag)) {
            return new CashbusactivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYUSSD: {
          if ("layout/cashbusactivity_ussd_0".equals(tag)) {
            return new CashbusactivityUssdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_ussd is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYVERIFYLAY: {
          if ("layout/cashbusactivity_verify_lay_0".equals(tag)) {
            return new CashbusactivityVerifyLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_verify_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYWAIT: {
          if ("layout/cashbusactivity_wait_0".equals(tag)) {
            return new CashbusactivityWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSACTIVITYWORKINFO: {
          if ("layout/cashbusactivity_work_info_0".equals(tag)) {
            return new CashbusactivityWorkInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusactivity_work_info is invalid. Received: " + tag);
        }
        // The app_item and app_layout cases, 24 and 25, differ only in the last part of their
        // names; they must keep distinct tags, and InnerLayoutIdLookup must keep each tag on its
        // own layout id.
        case  LAYOUT_CASHBUSAPPITEM: {
          if ("layout/cashbusapp_item_0".equals(tag)) {
            return new CashbusappItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusapp_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSAPPLAYOUT: {
          if ("layout/cashbusapp_layout_0".equals(tag)) {
            return new CashbusappLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusapp_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSDIALOGTAKEPHOTO: {
          if ("layout/cashbusdialog_take_photo_0".equals(tag)) {
            return new CashbusdialogTakePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusdialog_take_photo is invalid. Received: " + tag);
        }
        // The four fragment layouts, 27 to 30, follow the same rule as the activities: one tag
        // string per layout, and one new binding per call.
        case  LAYOUT_CASHBUSFRAGMENTHOMENEW: {
          if ("layout/cashbusfragment_home_new_0".equals(tag)) {
            return new CashbusfragmentHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusfragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSFRAGMENTPENDINGNEW: {
          if ("layout/cashbusfragment_pending_new_0".equals(tag)) {
            return new CashbusfragmentPendingNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusfragment_pending_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSFRAGMENTPROFILENEW: {
          if ("layout/cashbusfragment_profile_new_0".equals(tag)) {
            return new CashbusfragmentProfileNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusfragment_profile_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSFRAGMENTREPAYMENTNEW: {
          if ("layout/cashbusfragment_repayment_new_0".equals(tag)) {
            return new CashbusfragmentRepaymentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusfragment_repayment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSHOMEPRODUCTITEM: {
          if ("layout/cashbushome_product_item_0".equals(tag)) {
            return new CashbushomeProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbushome_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSHOTLAYOUT: {
          if ("layout/cashbushot_layout_0".equals(tag)) {
            return new CashbushotLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbushot_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSHOTPRODUCTITEM: {
          if ("layout/cashbushot_product_item_0".equals(tag)) {
            return new CashbushotProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbushot_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSMAINACTIVITY: {
          if ("layout/cashbusmain_activity_0".equals(tag)) {
            return new CashbusmainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusmain_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSMESSAGELAYOUT: {
          if ("layout/cashbusmessage_layout_0".equals(tag)) {
            return new CashbusmessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusmessage_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSNEWLAYOUT: {
          if ("layout/cashbusnew_layout_0".equals(tag)) {
            return new CashbusnewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusnew_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSNOWIFILAYOUT: {
          if ("layout/cashbusno_wifi_layout_0".equals(tag)) {
            return new CashbusnoWifiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusno_wifi_layout is invalid. Received: " + tag);
        }
        // Item and list layouts such as cashbusoutstanding_item and cashbusoutstanding_layout each
        // have their own local number and tag. A binding built from one cannot be obtained by
        // passing the other's id.
        case  LAYOUT_CASHBUSOUTSTANDINGITEM: {
          if ("layout/cashbusoutstanding_item_0".equals(tag)) {
            return new CashbusoutstandingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusoutstanding_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSOUTSTANDINGLAYOUT: {
          if ("layout/cashbusoutstanding_layout_0".equals(tag)) {
            return new CashbusoutstandingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusoutstanding_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSPAIDITEM: {
          if ("layout/cashbuspaid_item_0".equals(tag)) {
            return new CashbuspaidItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbuspaid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSPAIDLAYOUT: {
          if ("layout/cashbuspaid_layout_0".equals(tag)) {
            return new CashbuspaidLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbuspaid_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSPENDINGITEM: {
          if ("layout/cashbuspending_item_0".equals(tag)) {
            return new CashbuspendingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbuspending_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSRECOMLAYOUT: {
          if ("layout/cashbusrecom_layout_0".equals(tag)) {
            return new CashbusrecomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusrecom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSREPAYMENTPAGELAYOUT: {
          if ("layout/cashbusrepayment_page_layout_0".equals(tag)) {
            return new CashbusrepaymentPageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbusrepayment_page_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHBUSSEARCHLAYOUT: {
          if ("layout/cashbussearch_layout_0".equals(tag)) {
            return new CashbussearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbussearch_layout is invalid. Received: " + tag);
        }
        // The last case, 46, closes the run of local numbers. A new layout would need 47 here, a
        // new constant, a put in both static blocks and a larger capacity hint if that hint is to
        // stay exact.
        case  LAYOUT_CASHBUSSETTINGLAYOUT: {
          if ("layout/cashbussetting_layout_0".equals(tag)) {
            return new CashbussettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cashbussetting_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not build a binding for the given layout id.
    // That covers ids missing from the table and values that leave the switch.
    return null;
  }

  /**
   * Overload for layouts whose inflation gives several root views; only the tag of the first view
   * is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below is never read
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single view overload, so a known id with views[0] lacking a tag
    // throws here too.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked for null; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so for any known layout with a tagged first view
    // this overload returns null, and the single view overload is the only one shown that builds a
    // binding.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to an R.layout id, using the same strings that
   * getDataBinder compares against.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. HashMap would accept a null key, but it holds no null entry,
    // so the result would be the same; the early return only skips the lookup.
    if (tag == null) {
      return 0;
    }
    // Worked example: layout/cashbusactivity_main_0 gives R.layout.cashbusactivity_main, and that
    // id then maps to 10 in INTERNAL_LAYOUT_ID_LOOKUP, closing the loop between the two tables.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 instead of a
    // NullPointerException; 0 is the same "not handled" marker used by the local numbers.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id; the answer comes only from InnerBrLookup's table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 gives null, and
    // callers must be ready for that.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the runtime should also ask; a new list and a new mapper instance are
   * made on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the mapper from the data binding base adapters library. Layouts from that library are
    // resolved by that mapper, not by the switch above, which returns null for them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to variable name, read only by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Public and mutable like the other tables; its only entry is put when the class loads.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is tied to the name _all, and it is the only id this table can name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Table from root tag string to R.layout id, read by getLayoutId; its keys are the same strings
   * each switch case in getDataBinder compares against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 46 matches the entry count, but the HashMap's default load factor means it may
     * still resize as the last entries are added. Only lookup speed depends on this, not results.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key is the layout/ prefix, the layout name and _0, matching the tag check in the case
      // for that layout. A mismatch in either place would let getLayoutId find an id whose binding
      // then fails the tag check.
      sKeys.put("layout/cashbusabout_layout_0", R.layout.cashbusabout_layout);
      sKeys.put("layout/cashbusactivity_bank_info_0", R.layout.cashbusactivity_bank_info);
      sKeys.put("layout/cashbusactivity_bank_transfer_0", R.layout.cashbusactivity_bank_transfer);
      sKeys.put("layout/cashbusactivity_choose_loan_0", R.layout.cashbusactivity_choose_loan);
      sKeys.put("layout/cashbusactivity_contact_0", R.layout.cashbusactivity_contact);
      sKeys.put("layout/cashbusactivity_input_phone_code_0", R.layout.cashbusactivity_input_phone_code);
      sKeys.put("layout/cashbusactivity_loading_bind_card_0", R.layout.cashbusactivity_loading_bind_card);
      sKeys.put("layout/cashbusactivity_loan_detail_0", R.layout.cashbusactivity_loan_detail);
      sKeys.put("layout/cashbusactivity_login_0", R.layout.cashbusactivity_login);
      sKeys.put("layout/cashbusactivity_main_0", R.layout.cashbusactivity_main);
      sKeys.put("layout/cashbusactivity_message_detail_0", R.layout.cashbusactivity_message_detail);
      sKeys.put("layout/cashbusactivity_permission_0", R.layout.cashbusactivity_permission);
      sKeys.put("layout/cashbusactivity_personan_info_0", R.layout.cashbusactivity_personan_info);
      sKeys.put("layout/cashbusactivity_privacy_0", R.layout.cashbusactivity_privacy);
      sKeys.put("layout/cashbusactivity_repay_0", R.layout.cashbusactivity_repay);
      sKeys.put("layout/cashbusactivity_repay_part_0", R.layout.cashbusactivity_repay_part);
      sKeys.put("layout/cashbusactivity_sign_0", R.layout.cashbusactivity_sign);
      sKeys.put("layout/cashbusactivity_splash_0", R.layout.cashbusactivity_splash);
      sKeys.put("layout/cashbusactivity_user_info_0", R.layout.cashbusactivity_user_info);
      sKeys.put("layout/cashbusactivity_ussd_0", R.layout.cashbusactivity_ussd);
      sKeys.put("layout/cashbusactivity_verify_lay_0", R.layout.cashbusactivity_verify_lay);
      sKeys.put("layout/cashbusactivity_wait_0", R.layout.cashbusactivity_wait);
      sKeys.put("layout/cashbusactivity_work_info_0", R.layout.cashbusactivity_work_info);
      sKeys.put("layout/cashbusapp_item_0", R.layout.cashbusapp_item);
      sKeys.put("layout/cashbusapp_layout_0", R.layout.cashbusapp_layout);
      sKeys.put("layout/cashbusdialog_take_photo_0", R.layout.cashbusdialog_take_photo);
      sKeys.put("layout/cashbusfragment_home_new_0", R.layout.cashbusfragment_home_new);
      sKeys.put("layout/cashbusfragment_pending_new_0", R.layout.cashbusfragment_pending_new);
      sKeys.put("layout/cashbusfragment_profile_new_0", R.layout.cashbusfragment_profile_new);
      sKeys.put("layout/cashbusfragment_repayment_new_0", R.layout.cashbusfragment_repayment_new);
      sKeys.put("layout/cashbushome_product_item_0", R.layout.cashbushome_product_item);
      sKeys.put("layout/cashbushot_layout_0", R.layout.cashbushot_layout);
      sKeys.put("layout/cashbushot_product_item_0", R.layout.cashbushot_product_item);
      sKeys.put("layout/cashbusmain_activity_0", R.layout.cashbusmain_activity);
      sKeys.put("layout/cashbusmessage_layout_0", R.layout.cashbusmessage_layout);
      sKeys.put("layout/cashbusnew_layout_0", R.layout.cashbusnew_layout);
      sKeys.put("layout/cashbusno_wifi_layout_0", R.layout.cashbusno_wifi_layout);
      sKeys.put("layout/cashbusoutstanding_item_0", R.layout.cashbusoutstanding_item);
      sKeys.put("layout/cashbusoutstanding_layout_0", R.layout.cashbusoutstanding_layout);
      sKeys.put("layout/cashbuspaid_item_0", R.layout.cashbuspaid_item);
      sKeys.put("layout/cashbuspaid_layout_0", R.layout.cashbuspaid_layout);
      sKeys.put("layout/cashbuspending_item_0", R.layout.cashbuspending_item);
      sKeys.put("layout/cashbusrecom_layout_0", R.layout.cashbusrecom_layout);
      sKeys.put("layout/cashbusrepayment_page_layout_0", R.layout.cashbusrepayment_page_layout);
      sKeys.put("layout/cashbussearch_layout_0", R.layout.cashbussearch_layout);
      // The 46 puts use distinct keys, so none overwrites another, and the set of R.layout ids
      // here matches the keys of INTERNAL_LAYOUT_ID_LOOKUP one for one.
      sKeys.put("layout/cashbussetting_layout_0", R.layout.cashbussetting_layout);
    }
  }
}
