/*
 * Turns the root view of an inflated layout into its generated binding object, and answers the
 * reverse lookups that the data-binding runtime asks for. A layout resource id is first narrowed
 * to a private code from 1 to 183 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches
 * on that code, checks the root view's tag against the one string that layout accepts, and builds
 * the matching BindingImpl. getLayoutId goes the other way, from a tag string through
 * InnerLayoutIdLookup back to the resource id. convertBrIdToString names the two binding variable
 * ids held in InnerBrLookup, and collectDependencies lists four further mappers. All tables are
 * filled once in static initializers, and the methods here only read them.
 */
package net.cyritro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.cyritro.databinding.ActivityCancelPushBindingImpl;
import net.cyritro.databinding.ActivityCashbackBindingImpl;
import net.cyritro.databinding.ActivityUniversitasBindingImpl;
import net.cyritro.databinding.AlertDiscExpDialogFragmentBindingImpl;
import net.cyritro.databinding.AlertDisclaimerAppBindingImpl;
import net.cyritro.databinding.AppcrueCameraBindingImpl;
import net.cyritro.databinding.Appstyle1ButtonCalendarBindingImpl;
import net.cyritro.databinding.Appstyle1ButtonTuiBindingImpl;
import net.cyritro.databinding.Appstyle1ChallengeItemBindingImpl;
import net.cyritro.databinding.Appstyle1CustomDashboardWidgetLockedBindingImpl;
import net.cyritro.databinding.Appstyle1CustomDashboardWidgetSortableBindingImpl;
import net.cyritro.databinding.Appstyle1EventItemBindingImpl;
import net.cyritro.databinding.Appstyle1HomeFragmentBindingImpl;
import net.cyritro.databinding.Appstyle1MenuHomeBindingImpl;
import net.cyritro.databinding.Appstyle1MenuItemBindingImpl;
import net.cyritro.databinding.Appstyle1NewItemBindingImpl;
import net.cyritro.databinding.Appstyle1NotificationsPendingHomeBindingImpl;
import net.cyritro.databinding.Appstyle1PromoItemBindingImpl;
import net.cyritro.databinding.Appstyle1PublicinfoFragmentBindingImpl;
import net.cyritro.databinding.Appstyle1TabCommNotificationsFragmentBindingImpl;
import net.cyritro.databinding.Appstyle1WidgetFullImageBindingImpl;
import net.cyritro.databinding.Appstyle1WidgetFullTextBindingImpl;
import net.cyritro.databinding.Appstyle1WidgetPartialBindingImpl;
import net.cyritro.databinding.Appstyle1WidgetPartialImageBindingImpl;
import net.cyritro.databinding.Appstyle2ButtonProfileBindingImpl;
import net.cyritro.databinding.Appstyle2ButtonTuiBindingImpl;
import net.cyritro.databinding.Appstyle2ChallengeItemBindingImpl;
import net.cyritro.databinding.Appstyle2CustomDashboardWidgetLockedBindingImpl;
import net.cyritro.databinding.Appstyle2CustomDashboardWidgetSortableBindingImpl;
import net.cyritro.databinding.Appstyle2EventItemBindingImpl;
import net.cyritro.databinding.Appstyle2HomeFragmentBindingImpl;
import net.cyritro.databinding.Appstyle2MenuHomeBindingImpl;
import net.cyritro.databinding.Appstyle2MenuItemBindingImpl;
import net.cyritro.databinding.Appstyle2NewItemBindingImpl;
import net.cyritro.databinding.Appstyle2NotificationsPendingHomeBindingImpl;
import net.cyritro.databinding.Appstyle2PromoItemBindingImpl;
import net.cyritro.databinding.Appstyle2PublicinfoFragmentBindingImpl;
import net.cyritro.databinding.Appstyle2TabCommNotificationsFragmentBindingImpl;
import net.cyritro.databinding.Appstyle2TemplateHighlightItemBindingImpl;
import net.cyritro.databinding.Appstyle2WidgetFullImageBindingImpl;
import net.cyritro.databinding.Appstyle2WidgetFullTextBindingImpl;
import net.cyritro.databinding.Appstyle2WidgetPartialBindingImpl;
import net.cyritro.databinding.Appstyle2WidgetPartialImageBindingImpl;
import net.cyritro.databinding.CalendarFragmentMycalendarBindingImpl;
import net.cyritro.databinding.CalendarHeaderDayBindingImpl;
import net.cyritro.databinding.CalendarHeaderTodayBindingImpl;
import net.cyritro.databinding.CalendarMycalendarEventBindingImpl;
import net.cyritro.databinding.CalendarSubjectTimetableBindingImpl;
import net.cyritro.databinding.CalendarTimetableDayBindingImpl;
import net.cyritro.databinding.CalendarTimetableFragmentBindingImpl;
import net.cyritro.databinding.ChallengesActiveDetailFragmentBindingImpl;
import net.cyritro.databinding.ChallengesAnswerItemBindingImpl;
import net.cyritro.databinding.ChallengesCarruselItemBindingImpl;
import net.cyritro.databinding.ChallengesDetailActivityBindingImpl;
import net.cyritro.databinding.ChallengesFragmentBindingImpl;
import net.cyritro.databinding.ChallengesMultipleAnswerFragmentBindingImpl;
import net.cyritro.databinding.ChallengesPhotoAnswerFragmentBindingImpl;
import net.cyritro.databinding.ChallengesPrizeDetailFragmentBindingImpl;
import net.cyritro.databinding.ChallengesPrizeItemBindingImpl;
import net.cyritro.databinding.ChallengesUniqueAnswerFragmentBindingImpl;
import net.cyritro.databinding.ChallengesWidgetLayoutBindingImpl;
import net.cyritro.databinding.ChipsLayoutBindingImpl;
import net.cyritro.databinding.CommonLoginActivityBindingImpl;
import net.cyritro.databinding.ContactsInfoFragmentBindingImpl;
import net.cyritro.databinding.ContactsItemBindingImpl;
import net.cyritro.databinding.ContactsWidgetBindingImpl;
import net.cyritro.databinding.DigitekActivityBindingImpl;
import net.cyritro.databinding.EventsActivityDetailBindingImpl;
import net.cyritro.databinding.EventsFragmentBindingImpl;
import net.cyritro.databinding.EventsLayoutBindingImpl;
import net.cyritro.databinding.EventsWidgetLayoutBindingImpl;
import net.cyritro.databinding.ExamsFragmentBindingImpl;
import net.cyritro.databinding.ExamsItemLayoutBindingImpl;
import net.cyritro.databinding.FingerprintLoginBindingImpl;
import net.cyritro.databinding.FingerprintNotConfiguredBindingImpl;
import net.cyritro.databinding.FingerprintPassRecheckBindingImpl;
import net.cyritro.databinding.FingerprintValidatorBindingImpl;
import net.cyritro.databinding.FormsCustomFormfieldAreaBindingImpl;
import net.cyritro.databinding.FormsCustomFormfieldBindingImpl;
import net.cyritro.databinding.FormsCustomFragmentBindingImpl;
import net.cyritro.databinding.FormsDetailFragmentBindingImpl;
import net.cyritro.databinding.FormsFragmentBindingImpl;
import net.cyritro.databinding.FormsItemBindingImpl;
import net.cyritro.databinding.FragmentActionsBindingImpl;
import net.cyritro.databinding.FragmentBaseWebviewBindingImpl;
import net.cyritro.databinding.FragmentNavListBindingImpl;
import net.cyritro.databinding.FragmentNavTextBindingImpl;
import net.cyritro.databinding.FragmentNavTextContentBindingImpl;
import net.cyritro.databinding.FragmentPartialWidgetsBindingImpl;
import net.cyritro.databinding.FragmentSimpleTextBindingImpl;
import net.cyritro.databinding.FrameNotFoundLoaderBindingImpl;
import net.cyritro.databinding.HomeBarProfileBindingImpl;
import net.cyritro.databinding.InfoNotFoundLayoutBindingImpl;
import net.cyritro.databinding.InfoWidgetNotFoundLayoutBindingImpl;
import net.cyritro.databinding.ItemLogAnalyticsViewBindingImpl;
import net.cyritro.databinding.ItemLogNetworkViewBindingImpl;
import net.cyritro.databinding.ItemLogParamViewBindingImpl;
import net.cyritro.databinding.ItemSpinnerClosedBindingImpl;
import net.cyritro.databinding.ItemSpinnerOpenedBindingImpl;
import net.cyritro.databinding.LessonsFragmentBindingImpl;
import net.cyritro.databinding.LessonsWidgetsGridBindingImpl;
import net.cyritro.databinding.ListProgressLayoutBindingImpl;
import net.cyritro.databinding.LmsAssignmentsActivityBindingImpl;
import net.cyritro.databinding.LmsAssignmentsByDateFragmentBindingImpl;
import net.cyritro.databinding.LmsAssignmentsBySubjectFragmentBindingImpl;
import net.cyritro.databinding.LmsAssignmentsExpiredActivityBindingImpl;
import net.cyritro.databinding.LmsAssignmentsExpiredFragmentBindingImpl;
import net.cyritro.databinding.LmsMyNotesLayoutBindingImpl;
import net.cyritro.databinding.LmsMySubjectsLayoutBindingImpl;
import net.cyritro.databinding.LmsNoteDetailDialogBindingImpl;
import net.cyritro.databinding.LmsNoteItemBindingImpl;
import net.cyritro.databinding.LmsNotesActivityBindingImpl;
import net.cyritro.databinding.LmsSubjectItemBindingImpl;
import net.cyritro.databinding.LoginAccessHelpBindingImpl;
import net.cyritro.databinding.LoginActivityStartBindingImpl;
import net.cyritro.databinding.LoginHelpItemBindingImpl;
import net.cyritro.databinding.LoginLogoutWebviewActivityBindingImpl;
import net.cyritro.databinding.LoginSplashActivityBindingImpl;
import net.cyritro.databinding.LoginSplashFragmentBindingImpl;
import net.cyritro.databinding.LoginWebviewActivityBindingImpl;
import net.cyritro.databinding.MarksFragmentBindingImpl;
import net.cyritro.databinding.MarksSubjectBindingImpl;
import net.cyritro.databinding.NavListItemBindingImpl;
import net.cyritro.databinding.NewsActivityBindingImpl;
import net.cyritro.databinding.NewsDetailActivityBindingImpl;
import net.cyritro.databinding.NewsFragmentBindingImpl;
import net.cyritro.databinding.NewsVideoDetailActivityBindingImpl;
import net.cyritro.databinding.NewsWidgetLayoutBindingImpl;
import net.cyritro.databinding.NoticesActivityBindingImpl;
import net.cyritro.databinding.NoticesImageFragmentBindingImpl;
import net.cyritro.databinding.NoticesItemBindingImpl;
import net.cyritro.databinding.NoticesLocationBindingImpl;
import net.cyritro.databinding.NotificationsActivityBindingImpl;
import net.cyritro.databinding.NotificationsCommDetailActivityBindingImpl;
import net.cyritro.databinding.NotificationsCommItemBindingImpl;
import net.cyritro.databinding.NotificationsDetailActivityBindingImpl;
import net.cyritro.databinding.NotificationsFooterListBindingImpl;
import net.cyritro.databinding.NotificationsFragmentBindingImpl;
import net.cyritro.databinding.NotificationsGeneralDetailFragmentBindingImpl;
import net.cyritro.databinding.NotificationsItemBindingImpl;
import net.cyritro.databinding.NotificationsTabFragmentBindingImpl;
import net.cyritro.databinding.NotificationsTwinpushDetailActivityBindingImpl;
import net.cyritro.databinding.OnboardingActivityBindingImpl;
import net.cyritro.databinding.OnboardingFragmentBindingImpl;
import net.cyritro.databinding.OnboardingImageFragmentBindingImpl;
import net.cyritro.databinding.OnboardtuiBiocheckFragmentBindingImpl;
import net.cyritro.databinding.OnboardtuiBiometricsFragmentBindingImpl;
import net.cyritro.databinding.OnboardtuiFinishFragmentBindingImpl;
import net.cyritro.databinding.OnboardtuiInitFragmentBindingImpl;
import net.cyritro.databinding.OnboardtuiListitemBindingImpl;
import net.cyritro.databinding.OnboardtuiResultFragmentBindingImpl;
import net.cyritro.databinding.PromosBtnCashbackBindingImpl;
import net.cyritro.databinding.PromosDetailActivityBindingImpl;
import net.cyritro.databinding.PromosGlobalBindingImpl;
import net.cyritro.databinding.PromosImportantCarrouselBindingImpl;
import net.cyritro.databinding.PromosListBindingImpl;
import net.cyritro.databinding.PromosNpsItemBindingImpl;
import net.cyritro.databinding.PromosSuperpromoItemBindingImpl;
import net.cyritro.databinding.PromosTitleInsideBindingImpl;
import net.cyritro.databinding.PromosTitleUnderBindingImpl;
import net.cyritro.databinding.PromosWidgetLayoutBindingImpl;
import net.cyritro.databinding.QreaderLayoutBindingImpl;
import net.cyritro.databinding.RedesignFingerprintValidatorBindingImpl;
import net.cyritro.databinding.ScrollableDialogLayoutBindingImpl;
import net.cyritro.databinding.SettingsLanguagesItemBindingImpl;
import net.cyritro.databinding.SettingsSubscriptionCategoryItemBindingImpl;
import net.cyritro.databinding.SocialFragmentBindingImpl;
import net.cyritro.databinding.SocialListitemBindingImpl;
import net.cyritro.databinding.SpecActivityBindingImpl;
import net.cyritro.databinding.SubjectsExpandableItemBindingImpl;
import net.cyritro.databinding.SubjectsListItemBindingImpl;
import net.cyritro.databinding.SubjectsListItemDotlinedEndBindingImpl;
import net.cyritro.databinding.SubjectsListItemDotlinedMediumBindingImpl;
import net.cyritro.databinding.SubjectsMessageSelectionItemBindingImpl;
import net.cyritro.databinding.TesaActivityBindingImpl;
import net.cyritro.databinding.TesaDetailActivityBindingImpl;
import net.cyritro.databinding.TesaKeyItemBindingImpl;
import net.cyritro.databinding.TesaKeysListBindingImpl;
import net.cyritro.databinding.TutorialDialogFragmentBindingImpl;
import net.cyritro.databinding.TutorialFullImageBindingImpl;
import net.cyritro.databinding.TutorialFullTextBindingImpl;
import net.cyritro.databinding.TutorialImageAndTextBindingImpl;
import net.cyritro.databinding.TutorialOnlyButtonBindingImpl;

/**
 * Subclass of the androidx DataBinderMapper. Every layout it knows appears in five places that
 * must stay in step: an import, a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch
 * case in getDataBinder and a put into InnerLayoutIdLookup. If a layout is left out of the first
 * lookup, its views get null from getDataBinder. If it is left out of the last, getLayoutId
 * returns 0 for its tag.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * The private layout codes run from 1 to 183 with no gaps, so 0 is free to mean "not one of
   * ours". SparseIntArray.get returns 0 for a missing key, and getDataBinder relies on that when
   * it tests the code with > 0. Giving any layout code 0 would make that layout look unknown, and
   * getDataBinder would return null for it.
   */
  private static final int LAYOUT_ACTIVITYCANCELPUSH = 1;

  /**
   * Codes follow the alphabetical order of the layout file names, not the order of the imports.
   * That is why FORMSCUSTOMFORMFIELD is 78 and FORMSCUSTOMFORMFIELDAREA is 79, while the imports
   * list the Area binding first.
   */
  private static final int LAYOUT_ACTIVITYCASHBACK = 2;

  private static final int LAYOUT_ACTIVITYUNIVERSITAS = 3;

  /**
   * Code 4 is for alert_disc_exp_dialog_fragment, and code 5 is for alert_disclaimer_app just
   * below. The names share a prefix but the codes differ, so the switch sends the two to different
   * cases and each checks a different tag.
   */
  private static final int LAYOUT_ALERTDISCEXPDIALOGFRAGMENT = 4;

  private static final int LAYOUT_ALERTDISCLAIMERAPP = 5;

  private static final int LAYOUT_APPCRUECAMERA = 6;

  /**
   * Code 7 starts the appstyle1 block, which runs to code 24. The appstyle2 block that follows at
   * 25 to 43 repeats most of the same screen names, but each has its own code, case and tag.
   */
  private static final int LAYOUT_APPSTYLE1BUTTONCALENDAR = 7;

  private static final int LAYOUT_APPSTYLE1BUTTONTUI = 8;

  private static final int LAYOUT_APPSTYLE1CHALLENGEITEM = 9;

  /**
   * The locked and sortable dashboard widget layouts for appstyle1 take codes 10 and 11. Their
   * appstyle2 counterparts take 28 and 29.
   */
  private static final int LAYOUT_APPSTYLE1CUSTOMDASHBOARDWIDGETLOCKED = 10;

  private static final int LAYOUT_APPSTYLE1CUSTOMDASHBOARDWIDGETSORTABLE = 11;

  private static final int LAYOUT_APPSTYLE1EVENTITEM = 12;

  private static final int LAYOUT_APPSTYLE1HOMEFRAGMENT = 13;

  private static final int LAYOUT_APPSTYLE1MENUHOME = 14;

  private static final int LAYOUT_APPSTYLE1MENUITEM = 15;

  private static final int LAYOUT_APPSTYLE1NEWITEM = 16;

  private static final int LAYOUT_APPSTYLE1NOTIFICATIONSPENDINGHOME = 17;

  private static final int LAYOUT_APPSTYLE1PROMOITEM = 18;

  private static final int LAYOUT_APPSTYLE1PUBLICINFOFRAGMENT = 19;

  private static final int LAYOUT_APPSTYLE1TABCOMMNOTIFICATIONSFRAGMENT = 20;

  private static final int LAYOUT_APPSTYLE1WIDGETFULLIMAGE = 21;

  private static final int LAYOUT_APPSTYLE1WIDGETFULLTEXT = 22;

  private static final int LAYOUT_APPSTYLE1WIDGETPARTIAL = 23;

  private static final int LAYOUT_APPSTYLE1WIDGETPARTIALIMAGE = 24;

  /**
   * Code 25 opens the appstyle2 block. appstyle2_button_profile and
   * appstyle2_template_highlight_item (39) have no appstyle1 twin. In the other direction,
   * appstyle1_button_calendar (7) has no appstyle2 twin.
   */
  private static final int LAYOUT_APPSTYLE2BUTTONPROFILE = 25;

  private static final int LAYOUT_APPSTYLE2BUTTONTUI = 26;

  private static final int LAYOUT_APPSTYLE2CHALLENGEITEM = 27;

  private static final int LAYOUT_APPSTYLE2CUSTOMDASHBOARDWIDGETLOCKED = 28;

  private static final int LAYOUT_APPSTYLE2CUSTOMDASHBOARDWIDGETSORTABLE = 29;

  private static final int LAYOUT_APPSTYLE2EVENTITEM = 30;

  private static final int LAYOUT_APPSTYLE2HOMEFRAGMENT = 31;

  private static final int LAYOUT_APPSTYLE2MENUHOME = 32;

  private static final int LAYOUT_APPSTYLE2MENUITEM = 33;

  private static final int LAYOUT_APPSTYLE2NEWITEM = 34;

  private static final int LAYOUT_APPSTYLE2NOTIFICATIONSPENDINGHOME = 35;

  private static final int LAYOUT_APPSTYLE2PROMOITEM = 36;

  private static final int LAYOUT_APPSTYLE2PUBLICINFOFRAGMENT = 37;

  private static final int LAYOUT_APPSTYLE2TABCOMMNOTIFICATIONSFRAGMENT = 38;

  /**
   * Code 39 falls between the tab_comm_notifications_fragment (38) and widget_full_image (40)
   * codes because "template" sorts between "tab" and "widget".
   */
  private static final int LAYOUT_APPSTYLE2TEMPLATEHIGHLIGHTITEM = 39;

  private static final int LAYOUT_APPSTYLE2WIDGETFULLIMAGE = 40;

  private static final int LAYOUT_APPSTYLE2WIDGETFULLTEXT = 41;

  private static final int LAYOUT_APPSTYLE2WIDGETPARTIAL = 42;

  private static final int LAYOUT_APPSTYLE2WIDGETPARTIALIMAGE = 43;

  /**
   * Code 44 begins the calendar layouts, which take 44 to 50. The day and today headers (45 and
   * 46) are separate layouts with separate tags.
   */
  private static final int LAYOUT_CALENDARFRAGMENTMYCALENDAR = 44;

  private static final int LAYOUT_CALENDARHEADERDAY = 45;

  private static final int LAYOUT_CALENDARHEADERTODAY = 46;

  private static final int LAYOUT_CALENDARMYCALENDAREVENT = 47;

  private static final int LAYOUT_CALENDARSUBJECTTIMETABLE = 48;

  private static final int LAYOUT_CALENDARTIMETABLEDAY = 49;

  private static final int LAYOUT_CALENDARTIMETABLEFRAGMENT = 50;

  /**
   * Code 51 begins the challenges layouts, which run to 61. That is the largest single-prefix
   * group outside the appstyle blocks.
   */
  private static final int LAYOUT_CHALLENGESACTIVEDETAILFRAGMENT = 51;

  private static final int LAYOUT_CHALLENGESANSWERITEM = 52;

  private static final int LAYOUT_CHALLENGESCARRUSELITEM = 53;

  private static final int LAYOUT_CHALLENGESDETAILACTIVITY = 54;

  private static final int LAYOUT_CHALLENGESFRAGMENT = 55;

  private static final int LAYOUT_CHALLENGESMULTIPLEANSWERFRAGMENT = 56;

  private static final int LAYOUT_CHALLENGESPHOTOANSWERFRAGMENT = 57;

  private static final int LAYOUT_CHALLENGESPRIZEDETAILFRAGMENT = 58;

  private static final int LAYOUT_CHALLENGESPRIZEITEM = 59;

  private static final int LAYOUT_CHALLENGESUNIQUEANSWERFRAGMENT = 60;

  private static final int LAYOUT_CHALLENGESWIDGETLAYOUT = 61;

  /**
   * Code 62 belongs to chips_layout. It is the code used in the worked example in getDataBinder.
   */
  private static final int LAYOUT_CHIPSLAYOUT = 62;

  private static final int LAYOUT_COMMONLOGINACTIVITY = 63;

  private static final int LAYOUT_CONTACTSINFOFRAGMENT = 64;

  private static final int LAYOUT_CONTACTSITEM = 65;

  private static final int LAYOUT_CONTACTSWIDGET = 66;

  private static final int LAYOUT_DIGITEKACTIVITY = 67;

  private static final int LAYOUT_EVENTSACTIVITYDETAIL = 68;

  private static final int LAYOUT_EVENTSFRAGMENT = 69;

  private static final int LAYOUT_EVENTSLAYOUT = 70;

  private static final int LAYOUT_EVENTSWIDGETLAYOUT = 71;

  private static final int LAYOUT_EXAMSFRAGMENT = 72;

  private static final int LAYOUT_EXAMSITEMLAYOUT = 73;

  /**
   * Codes 74 to 77 cover the fingerprint layouts. redesign_fingerprint_validator sorts under "r"
   * and so sits far away, at 163.
   */
  private static final int LAYOUT_FINGERPRINTLOGIN = 74;

  private static final int LAYOUT_FINGERPRINTNOTCONFIGURED = 75;

  private static final int LAYOUT_FINGERPRINTPASSRECHECK = 76;

  private static final int LAYOUT_FINGERPRINTVALIDATOR = 77;

  /**
   * forms_custom_formfield is 78, and forms_custom_formfield_area is 79. Each code's case compares
   * against its own full tag, so the shorter name does not also accept the longer one.
   */
  private static final int LAYOUT_FORMSCUSTOMFORMFIELD = 78;

  private static final int LAYOUT_FORMSCUSTOMFORMFIELDAREA = 79;

  private static final int LAYOUT_FORMSCUSTOMFRAGMENT = 80;

  private static final int LAYOUT_FORMSDETAILFRAGMENT = 81;

  private static final int LAYOUT_FORMSFRAGMENT = 82;

  private static final int LAYOUT_FORMSITEM = 83;

  private static final int LAYOUT_FRAGMENTACTIONS = 84;

  private static final int LAYOUT_FRAGMENTBASEWEBVIEW = 85;

  private static final int LAYOUT_FRAGMENTNAVLIST = 86;

  private static final int LAYOUT_FRAGMENTNAVTEXT = 87;

  private static final int LAYOUT_FRAGMENTNAVTEXTCONTENT = 88;

  private static final int LAYOUT_FRAGMENTPARTIALWIDGETS = 89;

  private static final int LAYOUT_FRAGMENTSIMPLETEXT = 90;

  private static final int LAYOUT_FRAMENOTFOUNDLOADER = 91;

  private static final int LAYOUT_HOMEBARPROFILE = 92;

  private static final int LAYOUT_INFONOTFOUNDLAYOUT = 93;

  private static final int LAYOUT_INFOWIDGETNOTFOUNDLAYOUT = 94;

  /**
   * Codes 95 to 97 cover the item_log layouts, and 98 and 99 cover the spinner items.
   */
  private static final int LAYOUT_ITEMLOGANALYTICSVIEW = 95;

  private static final int LAYOUT_ITEMLOGNETWORKVIEW = 96;

  private static final int LAYOUT_ITEMLOGPARAMVIEW = 97;

  private static final int LAYOUT_ITEMSPINNERCLOSED = 98;

  private static final int LAYOUT_ITEMSPINNEROPENED = 99;

  /**
   * Code 100 for lessons_fragment. The codes count on to 183 without skipping, so the code of a
   * layout equals its position in the alphabetical list.
   */
  private static final int LAYOUT_LESSONSFRAGMENT = 100;

  private static final int LAYOUT_LESSONSWIDGETSGRID = 101;

  private static final int LAYOUT_LISTPROGRESSLAYOUT = 102;

  /**
   * Codes 103 to 113 cover the lms layouts. Both lms_assignments_expired_activity (106) and
   * lms_assignments_expired_fragment (107) are kept apart by code and tag.
   */
  private static final int LAYOUT_LMSASSIGNMENTSACTIVITY = 103;

  private static final int LAYOUT_LMSASSIGNMENTSBYDATEFRAGMENT = 104;

  private static final int LAYOUT_LMSASSIGNMENTSBYSUBJECTFRAGMENT = 105;

  private static final int LAYOUT_LMSASSIGNMENTSEXPIREDACTIVITY = 106;

  private static final int LAYOUT_LMSASSIGNMENTSEXPIREDFRAGMENT = 107;

  private static final int LAYOUT_LMSMYNOTESLAYOUT = 108;

  private static final int LAYOUT_LMSMYSUBJECTSLAYOUT = 109;

  private static final int LAYOUT_LMSNOTEDETAILDIALOG = 110;

  private static final int LAYOUT_LMSNOTEITEM = 111;

  private static final int LAYOUT_LMSNOTESACTIVITY = 112;

  private static final int LAYOUT_LMSSUBJECTITEM = 113;

  /**
   * Codes 114 to 120 cover the login layouts. login_splash_activity (118) and
   * login_splash_fragment (119) share a prefix but accept different tags.
   */
  private static final int LAYOUT_LOGINACCESSHELP = 114;

  private static final int LAYOUT_LOGINACTIVITYSTART = 115;

  private static final int LAYOUT_LOGINHELPITEM = 116;

  private static final int LAYOUT_LOGINLOGOUTWEBVIEWACTIVITY = 117;

  private static final int LAYOUT_LOGINSPLASHACTIVITY = 118;

  private static final int LAYOUT_LOGINSPLASHFRAGMENT = 119;

  private static final int LAYOUT_LOGINWEBVIEWACTIVITY = 120;

  private static final int LAYOUT_MARKSFRAGMENT = 121;

  private static final int LAYOUT_MARKSSUBJECT = 122;

  private static final int LAYOUT_NAVLISTITEM = 123;

  private static final int LAYOUT_NEWSACTIVITY = 124;

  private static final int LAYOUT_NEWSDETAILACTIVITY = 125;

  private static final int LAYOUT_NEWSFRAGMENT = 126;

  private static final int LAYOUT_NEWSVIDEODETAILACTIVITY = 127;

  private static final int LAYOUT_NEWSWIDGETLAYOUT = 128;

  private static final int LAYOUT_NOTICESACTIVITY = 129;

  private static final int LAYOUT_NOTICESIMAGEFRAGMENT = 130;

  private static final int LAYOUT_NOTICESITEM = 131;

  private static final int LAYOUT_NOTICESLOCATION = 132;

  /**
   * Codes 133 to 142 cover notifications, the largest group after challenges and the appstyle
   * blocks.
   */
  private static final int LAYOUT_NOTIFICATIONSACTIVITY = 133;

  private static final int LAYOUT_NOTIFICATIONSCOMMDETAILACTIVITY = 134;

  private static final int LAYOUT_NOTIFICATIONSCOMMITEM = 135;

  private static final int LAYOUT_NOTIFICATIONSDETAILACTIVITY = 136;

  private static final int LAYOUT_NOTIFICATIONSFOOTERLIST = 137;

  private static final int LAYOUT_NOTIFICATIONSFRAGMENT = 138;

  private static final int LAYOUT_NOTIFICATIONSGENERALDETAILFRAGMENT = 139;

  private static final int LAYOUT_NOTIFICATIONSITEM = 140;

  private static final int LAYOUT_NOTIFICATIONSTABFRAGMENT = 141;

  private static final int LAYOUT_NOTIFICATIONSTWINPUSHDETAILACTIVITY = 142;

  /**
   * Codes 143 to 145 are onboarding, and codes 146 to 151 are onboardtui. "onboarding" sorts
   * before "onboardtui" because 'i' comes before 't'.
   */
  private static final int LAYOUT_ONBOARDINGACTIVITY = 143;

  private static final int LAYOUT_ONBOARDINGFRAGMENT = 144;

  private static final int LAYOUT_ONBOARDINGIMAGEFRAGMENT = 145;

  private static final int LAYOUT_ONBOARDTUIBIOCHECKFRAGMENT = 146;

  private static final int LAYOUT_ONBOARDTUIBIOMETRICSFRAGMENT = 147;

  private static final int LAYOUT_ONBOARDTUIFINISHFRAGMENT = 148;

  private static final int LAYOUT_ONBOARDTUIINITFRAGMENT = 149;

  private static final int LAYOUT_ONBOARDTUILISTITEM = 150;

  private static final int LAYOUT_ONBOARDTUIRESULTFRAGMENT = 151;

  /**
   * Codes 152 to 161 cover the promos layouts.
   */
  private static final int LAYOUT_PROMOSBTNCASHBACK = 152;

  private static final int LAYOUT_PROMOSDETAILACTIVITY = 153;

  private static final int LAYOUT_PROMOSGLOBAL = 154;

  private static final int LAYOUT_PROMOSIMPORTANTCARROUSEL = 155;

  private static final int LAYOUT_PROMOSLIST = 156;

  private static final int LAYOUT_PROMOSNPSITEM = 157;

  private static final int LAYOUT_PROMOSSUPERPROMOITEM = 158;

  private static final int LAYOUT_PROMOSTITLEINSIDE = 159;

  private static final int LAYOUT_PROMOSTITLEUNDER = 160;

  private static final int LAYOUT_PROMOSWIDGETLAYOUT = 161;

  private static final int LAYOUT_QREADERLAYOUT = 162;

  private static final int LAYOUT_REDESIGNFINGERPRINTVALIDATOR = 163;

  private static final int LAYOUT_SCROLLABLEDIALOGLAYOUT = 164;

  private static final int LAYOUT_SETTINGSLANGUAGESITEM = 165;

  private static final int LAYOUT_SETTINGSSUBSCRIPTIONCATEGORYITEM = 166;

  private static final int LAYOUT_SOCIALFRAGMENT = 167;

  private static final int LAYOUT_SOCIALLISTITEM = 168;

  private static final int LAYOUT_SPECACTIVITY = 169;

  /**
   * Codes 170 to 174 cover subjects. subjects_list_item (171) and its two dotlined variants (172
   * and 173) are three distinct entries.
   */
  private static final int LAYOUT_SUBJECTSEXPANDABLEITEM = 170;

  private static final int LAYOUT_SUBJECTSLISTITEM = 171;

  private static final int LAYOUT_SUBJECTSLISTITEMDOTLINEDEND = 172;

  private static final int LAYOUT_SUBJECTSLISTITEMDOTLINEDMEDIUM = 173;

  private static final int LAYOUT_SUBJECTSMESSAGESELECTIONITEM = 174;

  /**
   * Codes 175 to 178 cover the tesa layouts.
   */
  private static final int LAYOUT_TESAACTIVITY = 175;

  private static final int LAYOUT_TESADETAILACTIVITY = 176;

  private static final int LAYOUT_TESAKEYITEM = 177;

  private static final int LAYOUT_TESAKEYSLIST = 178;

  private static final int LAYOUT_TUTORIALDIALOGFRAGMENT = 179;

  private static final int LAYOUT_TUTORIALFULLIMAGE = 180;

  private static final int LAYOUT_TUTORIALFULLTEXT = 181;

  private static final int LAYOUT_TUTORIALIMAGEANDTEXT = 182;

  /**
   * 183 is the highest code. It matches the capacity given to both lookup tables and the number of
   * switch cases in getDataBinder. A new layout would take 184 and should raise those capacity
   * hints to match.
   */
  private static final int LAYOUT_TUTORIALONLYBUTTON = 183;

  /**
   * Maps a layout resource id (an R.layout value) to the private code above. The 183 passed in is
   * an initial capacity, sized so the static block fills it without growing. Lookups of keys that
   * were never put return 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(183);

  static {
    // Each put pairs a generated resource id with its private code. For example, the view inflated
    // from R.layout.activity_cancel_push looks up to 1 and reaches the first switch case. If two
    // puts shared a key, the later one would replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_push, LAYOUT_ACTIVITYCANCELPUSH);
    // The puts run in the same order as the constants, so reading down the block gives codes 1, 2,
    // 3 and so on up to 183. That makes a missing or misplaced entry easy to spot against the
    // constant list.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cashback, LAYOUT_ACTIVITYCASHBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_universitas, LAYOUT_ACTIVITYUNIVERSITAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_disc_exp_dialog_fragment, LAYOUT_ALERTDISCEXPDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_disclaimer_app, LAYOUT_ALERTDISCLAIMERAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appcrue_camera, LAYOUT_APPCRUECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_button_calendar, LAYOUT_APPSTYLE1BUTTONCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_button_tui, LAYOUT_APPSTYLE1BUTTONTUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_challenge_item, LAYOUT_APPSTYLE1CHALLENGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_custom_dashboard_widget_locked, LAYOUT_APPSTYLE1CUSTOMDASHBOARDWIDGETLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_custom_dashboard_widget_sortable, LAYOUT_APPSTYLE1CUSTOMDASHBOARDWIDGETSORTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_event_item, LAYOUT_APPSTYLE1EVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_home_fragment, LAYOUT_APPSTYLE1HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_menu_home, LAYOUT_APPSTYLE1MENUHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_menu_item, LAYOUT_APPSTYLE1MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_new_item, LAYOUT_APPSTYLE1NEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_notifications_pending_home, LAYOUT_APPSTYLE1NOTIFICATIONSPENDINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_promo_item, LAYOUT_APPSTYLE1PROMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_publicinfo_fragment, LAYOUT_APPSTYLE1PUBLICINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_tab_comm_notifications_fragment, LAYOUT_APPSTYLE1TABCOMMNOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_widget_full_image, LAYOUT_APPSTYLE1WIDGETFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_widget_full_text, LAYOUT_APPSTYLE1WIDGETFULLTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_widget_partial, LAYOUT_APPSTYLE1WIDGETPARTIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_widget_partial_image, LAYOUT_APPSTYLE1WIDGETPARTIALIMAGE);
    // The first appstyle2 entry, code 25. From here to code 43 the resource ids come from the
    // appstyle2_ layout files.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_button_profile, LAYOUT_APPSTYLE2BUTTONPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_button_tui, LAYOUT_APPSTYLE2BUTTONTUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_challenge_item, LAYOUT_APPSTYLE2CHALLENGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_custom_dashboard_widget_locked, LAYOUT_APPSTYLE2CUSTOMDASHBOARDWIDGETLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_custom_dashboard_widget_sortable, LAYOUT_APPSTYLE2CUSTOMDASHBOARDWIDGETSORTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_event_item, LAYOUT_APPSTYLE2EVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_home_fragment, LAYOUT_APPSTYLE2HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_menu_home, LAYOUT_APPSTYLE2MENUHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_menu_item, LAYOUT_APPSTYLE2MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_new_item, LAYOUT_APPSTYLE2NEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_notifications_pending_home, LAYOUT_APPSTYLE2NOTIFICATIONSPENDINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_promo_item, LAYOUT_APPSTYLE2PROMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_publicinfo_fragment, LAYOUT_APPSTYLE2PUBLICINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_tab_comm_notifications_fragment, LAYOUT_APPSTYLE2TABCOMMNOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_template_highlight_item, LAYOUT_APPSTYLE2TEMPLATEHIGHLIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_widget_full_image, LAYOUT_APPSTYLE2WIDGETFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_widget_full_text, LAYOUT_APPSTYLE2WIDGETFULLTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_widget_partial, LAYOUT_APPSTYLE2WIDGETPARTIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_widget_partial_image, LAYOUT_APPSTYLE2WIDGETPARTIALIMAGE);
    // Calendar entries start here with code 44. The resource ids are generated values, not the
    // small codes, so the table is the only link between the two.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_fragment_mycalendar, LAYOUT_CALENDARFRAGMENTMYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_header_day, LAYOUT_CALENDARHEADERDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_header_today, LAYOUT_CALENDARHEADERTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_mycalendar_event, LAYOUT_CALENDARMYCALENDAREVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_subject_timetable, LAYOUT_CALENDARSUBJECTTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_timetable_day, LAYOUT_CALENDARTIMETABLEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_timetable_fragment, LAYOUT_CALENDARTIMETABLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_active_detail_fragment, LAYOUT_CHALLENGESACTIVEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_answer_item, LAYOUT_CHALLENGESANSWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_carrusel_item, LAYOUT_CHALLENGESCARRUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_detail_activity, LAYOUT_CHALLENGESDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_fragment, LAYOUT_CHALLENGESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_multiple_answer_fragment, LAYOUT_CHALLENGESMULTIPLEANSWERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_photo_answer_fragment, LAYOUT_CHALLENGESPHOTOANSWERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_prize_detail_fragment, LAYOUT_CHALLENGESPRIZEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_prize_item, LAYOUT_CHALLENGESPRIZEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_unique_answer_fragment, LAYOUT_CHALLENGESUNIQUEANSWERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_widget_layout, LAYOUT_CHALLENGESWIDGETLAYOUT);
    // chips_layout maps to code 62. getDataBinder uses this entry in the worked example of the
    // whole path.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chips_layout, LAYOUT_CHIPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_login_activity, LAYOUT_COMMONLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_info_fragment, LAYOUT_CONTACTSINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_item, LAYOUT_CONTACTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_widget, LAYOUT_CONTACTSWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digitek_activity, LAYOUT_DIGITEKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_activity_detail, LAYOUT_EVENTSACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_fragment, LAYOUT_EVENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_layout, LAYOUT_EVENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_widget_layout, LAYOUT_EVENTSWIDGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exams_fragment, LAYOUT_EXAMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exams_item_layout, LAYOUT_EXAMSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fingerprint_login, LAYOUT_FINGERPRINTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fingerprint_not_configured, LAYOUT_FINGERPRINTNOTCONFIGURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fingerprint_pass_recheck, LAYOUT_FINGERPRINTPASSRECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fingerprint_validator, LAYOUT_FINGERPRINTVALIDATOR);
    // The formfield entries, codes 78 and 79, are keyed by two different resource ids, so
    // inflating either layout reaches its own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_custom_formfield, LAYOUT_FORMSCUSTOMFORMFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_custom_formfield_area, LAYOUT_FORMSCUSTOMFORMFIELDAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_custom_fragment, LAYOUT_FORMSCUSTOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_detail_fragment, LAYOUT_FORMSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_fragment, LAYOUT_FORMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_item, LAYOUT_FORMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_actions, LAYOUT_FRAGMENTACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_webview, LAYOUT_FRAGMENTBASEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_list, LAYOUT_FRAGMENTNAVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_text, LAYOUT_FRAGMENTNAVTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_text_content, LAYOUT_FRAGMENTNAVTEXTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partial_widgets, LAYOUT_FRAGMENTPARTIALWIDGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_text, LAYOUT_FRAGMENTSIMPLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_not_found_loader, LAYOUT_FRAMENOTFOUNDLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bar_profile, LAYOUT_HOMEBARPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_not_found_layout, LAYOUT_INFONOTFOUNDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_widget_not_found_layout, LAYOUT_INFOWIDGETNOTFOUNDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log_analytics_view, LAYOUT_ITEMLOGANALYTICSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log_network_view, LAYOUT_ITEMLOGNETWORKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log_param_view, LAYOUT_ITEMLOGPARAMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner_closed, LAYOUT_ITEMSPINNERCLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner_opened, LAYOUT_ITEMSPINNEROPENED);
    // lessons_fragment maps to code 100, the point where the codes reach three digits.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lessons_fragment, LAYOUT_LESSONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lessons_widgets_grid, LAYOUT_LESSONSWIDGETSGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_progress_layout, LAYOUT_LISTPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lms_assignments_activity, LAYOUT_LMSASSIGNMENTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lms_assignments_by_date_fragment, LAYOUT_LMSASSIGNMENTSBYDATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lms_assignments_by_subject_fragment, LAYOUT_LMSASSIGNMENTSBYSUBJECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lms_assignments_expired_activity, LAYOUT_LMSASSIGNMENTSEXPIREDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lms_assignments_expired_fragment, LAYOUT_LMSASSIGNMENTSEXPIREDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lms_my_notes_layout, LAYOUT_LMSMYNOTESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lms_my_subjects_layout, LAYOUT_LMSMYSUBJECTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lms_note_detail_dialog, LAYOUT_LMSNOTEDETAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lms_note_item, LAYOUT_LMSNOTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lms_notes_activity, LAYOUT_LMSNOTESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lms_subject_item, LAYOUT_LMSSUBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_access_help, LAYOUT_LOGINACCESSHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_start, LAYOUT_LOGINACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_help_item, LAYOUT_LOGINHELPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_logout_webview_activity, LAYOUT_LOGINLOGOUTWEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_splash_activity, LAYOUT_LOGINSPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_splash_fragment, LAYOUT_LOGINSPLASHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_webview_activity, LAYOUT_LOGINWEBVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marks_fragment, LAYOUT_MARKSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marks_subject, LAYOUT_MARKSSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_list_item, LAYOUT_NAVLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_activity, LAYOUT_NEWSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_detail_activity, LAYOUT_NEWSDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_fragment, LAYOUT_NEWSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_video_detail_activity, LAYOUT_NEWSVIDEODETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_widget_layout, LAYOUT_NEWSWIDGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notices_activity, LAYOUT_NOTICESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notices_image_fragment, LAYOUT_NOTICESIMAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notices_item, LAYOUT_NOTICESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notices_location, LAYOUT_NOTICESLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_activity, LAYOUT_NOTIFICATIONSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_comm_detail_activity, LAYOUT_NOTIFICATIONSCOMMDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_comm_item, LAYOUT_NOTIFICATIONSCOMMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_detail_activity, LAYOUT_NOTIFICATIONSDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_footer_list, LAYOUT_NOTIFICATIONSFOOTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_fragment, LAYOUT_NOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_general_detail_fragment, LAYOUT_NOTIFICATIONSGENERALDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_item, LAYOUT_NOTIFICATIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_tab_fragment, LAYOUT_NOTIFICATIONSTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_twinpush_detail_activity, LAYOUT_NOTIFICATIONSTWINPUSHDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_activity, LAYOUT_ONBOARDINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_fragment, LAYOUT_ONBOARDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_image_fragment, LAYOUT_ONBOARDINGIMAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboardtui_biocheck_fragment, LAYOUT_ONBOARDTUIBIOCHECKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboardtui_biometrics_fragment, LAYOUT_ONBOARDTUIBIOMETRICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboardtui_finish_fragment, LAYOUT_ONBOARDTUIFINISHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboardtui_init_fragment, LAYOUT_ONBOARDTUIINITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboardtui_listitem, LAYOUT_ONBOARDTUILISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboardtui_result_fragment, LAYOUT_ONBOARDTUIRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_btn_cashback, LAYOUT_PROMOSBTNCASHBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_detail_activity, LAYOUT_PROMOSDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_global, LAYOUT_PROMOSGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_important_carrousel, LAYOUT_PROMOSIMPORTANTCARROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_list, LAYOUT_PROMOSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_nps_item, LAYOUT_PROMOSNPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_superpromo_item, LAYOUT_PROMOSSUPERPROMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_title_inside, LAYOUT_PROMOSTITLEINSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_title_under, LAYOUT_PROMOSTITLEUNDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_widget_layout, LAYOUT_PROMOSWIDGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qreader_layout, LAYOUT_QREADERLAYOUT);
    // The redesigned validator layout gets code 163 because of where its name sorts. It is not
    // placed next to the other fingerprint entries at 74 to 77.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redesign_fingerprint_validator, LAYOUT_REDESIGNFINGERPRINTVALIDATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scrollable_dialog_layout, LAYOUT_SCROLLABLEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_languages_item, LAYOUT_SETTINGSLANGUAGESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_subscription_category_item, LAYOUT_SETTINGSSUBSCRIPTIONCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment, LAYOUT_SOCIALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_listitem, LAYOUT_SOCIALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spec_activity, LAYOUT_SPECACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subjects_expandable_item, LAYOUT_SUBJECTSEXPANDABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subjects_list_item, LAYOUT_SUBJECTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subjects_list_item_dotlined_end, LAYOUT_SUBJECTSLISTITEMDOTLINEDEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subjects_list_item_dotlined_medium, LAYOUT_SUBJECTSLISTITEMDOTLINEDMEDIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subjects_message_selection_item, LAYOUT_SUBJECTSMESSAGESELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tesa_activity, LAYOUT_TESAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tesa_detail_activity, LAYOUT_TESADETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tesa_key_item, LAYOUT_TESAKEYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tesa_keys_list, LAYOUT_TESAKEYSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_dialog_fragment, LAYOUT_TUTORIALDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_full_image, LAYOUT_TUTORIALFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_full_text, LAYOUT_TUTORIALFULLTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_image_and_text, LAYOUT_TUTORIALIMAGEANDTEXT);
    // The last entry gives tutorial_only_button code 183. Any layout added after this line also
    // needs its own case in getDataBinder, or its code will fall through the switch and the method
    // will return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_only_button, LAYOUT_TUTORIALONLYBUTTON);
  }

  /**
   * Builds the binding for a single root view. It converts layoutId to a private code, requires
   * the view to carry a tag, and matches that tag against the one accepted string for the layout.
   * Worked example: a view inflated from R.layout.chips_layout gives code 62 and enters case
   * LAYOUT_CHIPSLAYOUT. If the tag is "layout/chips_layout_0", the result is a new
   * ChipsLayoutBindingImpl. If the tag is anything else, IllegalArgumentException is thrown. If
   * the layout id is not in the table, the method returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id that is not in the table. An unknown layout therefore
    // yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only codes 1 to 183 pass this test. A layout unknown to this mapper skips the tag check
    // entirely, so a view without a tag is accepted silently in that case.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch because every case needs it. view must not be null here,
      // or getTag throws a NullPointerException.
      final Object tag = view.getTag();
      // A null tag on a known layout is treated as a hard error rather than returning null. This
      // is distinct from the IllegalArgumentException below, which covers a tag that is present
      // but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 183 codes have a case, and each case either returns or throws. No case falls through
      // to the next, and once a code has passed the > 0 test the switch never exits normally to
      // the final return.
      switch(localizedLayoutId) {
        // Case for code 1. Every case has the same shape: compare against one literal tag, build
        // the binding on a match, otherwise throw. Only the tag text and the binding class change
        // from case to case.
        case  LAYOUT_ACTIVITYCANCELPUSH:  {
          // The literal is the receiver of equals, so the comparison cannot throw. Because tag is
          // an Object, a non-String tag such as an Integer simply fails to match. The match is
          // exact, so a tag with a different suffix, such as "_1", or with extra characters is
          // rejected.
          if ("layout/activity_cancel_push_0".equals(tag)) {
            // The shared binding component and the root view go to the generated constructor. The
            // new object is returned as a ViewDataBinding, and callers cast it to the concrete
            // type.
            return new ActivityCancelPushBindingImpl(bindingComponent, view);
          }
          // The message names the layout and the tag actually found. For a view tagged "foo", it
          // reads "The tag for activity_cancel_push is invalid. Received: foo".
          throw new IllegalArgumentException("The tag for activity_cancel_push is invalid. Received: " + tag);
        }
        // Code 2. The accepted tag is the string registered for activity_cashback in
        // InnerLayoutIdLookup, so getLayoutId on that string leads back to this same case.
        case  LAYOUT_ACTIVITYCASHBACK:  {
          if ("layout/activity_cashback_0".equals(tag)) {
            return new ActivityCashbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cashback is invalid. Received: " + tag);
        }
        // Code 3. A view from R.layout.activity_universitas tagged with any other layout's tag
        // still lands here, because the case is picked by layout id; it then throws on the tag
        // mismatch.
        case  LAYOUT_ACTIVITYUNIVERSITAS:  {
          if ("layout/activity_universitas_0".equals(tag)) {
            return new ActivityUniversitasBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_universitas is invalid. Received: " + tag);
        }
        // Code 4. The two "alert_disc" layouts reach separate cases. Passing the disclaimer tag
        // "layout/alert_disclaimer_app_0" here would throw, not fall through to case 5.
        case  LAYOUT_ALERTDISCEXPDIALOGFRAGMENT:  {
          if ("layout/alert_disc_exp_dialog_fragment_0".equals(tag)) {
            return new AlertDiscExpDialogFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for alert_disc_exp_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDISCLAIMERAPP:  {
          if ("layout/alert_disclaimer_app_0".equals(tag)) {
            return new AlertDisclaimerAppBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for alert_disclaimer_app is invalid. Received: " + tag);
        }
        // Code 6, for the appcrue_camera layout. Matching and construction follow the same pattern
        // as case 1.
        case  LAYOUT_APPCRUECAMERA:  {
          if ("layout/appcrue_camera_0".equals(tag)) {
            return new AppcrueCameraBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appcrue_camera is invalid. Received: " + tag);
        }
        // Code 7 is the first appstyle1 case. Its tag must carry the appstyle1_ prefix, so an
        // appstyle2-tagged root inflated from this layout id fails the check.
        case  LAYOUT_APPSTYLE1BUTTONCALENDAR:  {
          if ("layout/appstyle1_button_calendar_0".equals(tag)) {
            return new Appstyle1ButtonCalendarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_button_calendar is invalid. Received: " + tag);
        }
        // Code 8. appstyle1_button_tui and appstyle2_button_tui (code 26) have different resource
        // ids, so each reaches its own case and builds its own binding class.
        case  LAYOUT_APPSTYLE1BUTTONTUI:  {
          if ("layout/appstyle1_button_tui_0".equals(tag)) {
            return new Appstyle1ButtonTuiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_button_tui is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE1CHALLENGEITEM:  {
          if ("layout/appstyle1_challenge_item_0".equals(tag)) {
            return new Appstyle1ChallengeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_challenge_item is invalid. Received: " + tag);
        }
        // Code 10. The locked dashboard widget layout for appstyle1 requires its exact tag; the
        // sortable variant at code 11 has its own check.
        case  LAYOUT_APPSTYLE1CUSTOMDASHBOARDWIDGETLOCKED:  {
          if ("layout/appstyle1_custom_dashboard_widget_locked_0".equals(tag)) {
            return new Appstyle1CustomDashboardWidgetLockedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_custom_dashboard_widget_locked is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE1CUSTOMDASHBOARDWIDGETSORTABLE:  {
          if ("layout/appstyle1_custom_dashboard_widget_sortable_0".equals(tag)) {
            return new Appstyle1CustomDashboardWidgetSortableBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_custom_dashboard_widget_sortable is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE1EVENTITEM:  {
          if ("layout/appstyle1_event_item_0".equals(tag)) {
            return new Appstyle1EventItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_event_item is invalid. Received: " + tag);
        }
        // Code 13, the appstyle1 home fragment. On a match it builds
        // Appstyle1HomeFragmentBindingImpl.
        case  LAYOUT_APPSTYLE1HOMEFRAGMENT:  {
          if ("layout/appstyle1_home_fragment_0".equals(tag)) {
            return new Appstyle1HomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE1MENUHOME:  {
          if ("layout/appstyle1_menu_home_0".equals(tag)) {
            return new Appstyle1MenuHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_menu_home is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE1MENUITEM:  {
          if ("layout/appstyle1_menu_item_0".equals(tag)) {
            return new Appstyle1MenuItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE1NEWITEM:  {
          if ("layout/appstyle1_new_item_0".equals(tag)) {
            return new Appstyle1NewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_new_item is invalid. Received: " + tag);
        }
        // Code 17. The pending-notifications home layout for appstyle1 accepts only the tag that
        // ends in "pending_home_0".
        case  LAYOUT_APPSTYLE1NOTIFICATIONSPENDINGHOME:  {
          if ("layout/appstyle1_notifications_pending_home_0".equals(tag)) {
            return new Appstyle1NotificationsPendingHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_notifications_pending_home is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE1PROMOITEM:  {
          if ("layout/appstyle1_promo_item_0".equals(tag)) {
            return new Appstyle1PromoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_promo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE1PUBLICINFOFRAGMENT:  {
          if ("layout/appstyle1_publicinfo_fragment_0".equals(tag)) {
            return new Appstyle1PublicinfoFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_publicinfo_fragment is invalid. Received: " + tag);
        }
        // Code 20. The tab_comm_notifications_fragment tag is the longest in the appstyle1 block,
        // and it is still compared in full.
        case  LAYOUT_APPSTYLE1TABCOMMNOTIFICATIONSFRAGMENT:  {
          if ("layout/appstyle1_tab_comm_notifications_fragment_0".equals(tag)) {
            return new Appstyle1TabCommNotificationsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_tab_comm_notifications_fragment is invalid. Received: " + tag);
        }
        // Codes 21 to 24 are the four appstyle1 widget shapes: full image, full text, partial and
        // partial image. Each compares against its own full tag.
        case  LAYOUT_APPSTYLE1WIDGETFULLIMAGE:  {
          if ("layout/appstyle1_widget_full_image_0".equals(tag)) {
            return new Appstyle1WidgetFullImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_widget_full_image is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE1WIDGETFULLTEXT:  {
          if ("layout/appstyle1_widget_full_text_0".equals(tag)) {
            return new Appstyle1WidgetFullTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_widget_full_text is invalid. Received: " + tag);
        }
        // Code 23. "layout/appstyle1_widget_partial_0" matches here, while
        // "layout/appstyle1_widget_partial_image_0" does not, because equals compares whole
        // strings, not prefixes.
        case  LAYOUT_APPSTYLE1WIDGETPARTIAL:  {
          if ("layout/appstyle1_widget_partial_0".equals(tag)) {
            return new Appstyle1WidgetPartialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_widget_partial is invalid. Received: " + tag);
        }
        // Code 24, the partial image widget. It is the last appstyle1 case before the appstyle2
        // block starts.
        case  LAYOUT_APPSTYLE1WIDGETPARTIALIMAGE:  {
          if ("layout/appstyle1_widget_partial_image_0".equals(tag)) {
            return new Appstyle1WidgetPartialImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle1_widget_partial_image is invalid. Received: " + tag);
        }
        // Code 25, appstyle2_button_profile, which has no appstyle1 counterpart in this mapper.
        case  LAYOUT_APPSTYLE2BUTTONPROFILE:  {
          if ("layout/appstyle2_button_profile_0".equals(tag)) {
            return new Appstyle2ButtonProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_button_profile is invalid. Received: " + tag);
        }
        // Code 26. This case mirrors code 8 but requires the appstyle2 tag.
        case  LAYOUT_APPSTYLE2BUTTONTUI:  {
          if ("layout/appstyle2_button_tui_0".equals(tag)) {
            return new Appstyle2ButtonTuiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_button_tui is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE2CHALLENGEITEM:  {
          if ("layout/appstyle2_challenge_item_0".equals(tag)) {
            return new Appstyle2ChallengeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_challenge_item is invalid. Received: " + tag);
        }
        // Code 28. It mirrors code 10 for the appstyle2 style: it checks the appstyle2 locked
        // widget tag and builds the appstyle2 binding class.
        case  LAYOUT_APPSTYLE2CUSTOMDASHBOARDWIDGETLOCKED:  {
          if ("layout/appstyle2_custom_dashboard_widget_locked_0".equals(tag)) {
            return new Appstyle2CustomDashboardWidgetLockedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_custom_dashboard_widget_locked is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE2CUSTOMDASHBOARDWIDGETSORTABLE:  {
          if ("layout/appstyle2_custom_dashboard_widget_sortable_0".equals(tag)) {
            return new Appstyle2CustomDashboardWidgetSortableBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_custom_dashboard_widget_sortable is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE2EVENTITEM:  {
          if ("layout/appstyle2_event_item_0".equals(tag)) {
            return new Appstyle2EventItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_event_item is invalid. Received: " + tag);
        }
        // Code 31, the appstyle2 home fragment. Inflating appstyle1_home_fragment would never
        // reach this case because its resource id maps to 13.
        case  LAYOUT_APPSTYLE2HOMEFRAGMENT:  {
          if ("layout/appstyle2_home_fragment_0".equals(tag)) {
            return new Appstyle2HomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE2MENUHOME:  {
          if ("layout/appstyle2_menu_home_0".equals(tag)) {
            return new Appstyle2MenuHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_menu_home is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE2MENUITEM:  {
          if ("layout/appstyle2_menu_item_0".equals(tag)) {
            return new Appstyle2MenuItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE2NEWITEM:  {
          if ("layout/appstyle2_new_item_0".equals(tag)) {
            return new Appstyle2NewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_new_item is invalid. Received: " + tag);
        }
        // Code 35. This case mirrors code 17 with the appstyle2 prefix.
        case  LAYOUT_APPSTYLE2NOTIFICATIONSPENDINGHOME:  {
          if ("layout/appstyle2_notifications_pending_home_0".equals(tag)) {
            return new Appstyle2NotificationsPendingHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_notifications_pending_home is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE2PROMOITEM:  {
          if ("layout/appstyle2_promo_item_0".equals(tag)) {
            return new Appstyle2PromoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_promo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE2PUBLICINFOFRAGMENT:  {
          if ("layout/appstyle2_publicinfo_fragment_0".equals(tag)) {
            return new Appstyle2PublicinfoFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_publicinfo_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE2TABCOMMNOTIFICATIONSFRAGMENT:  {
          if ("layout/appstyle2_tab_comm_notifications_fragment_0".equals(tag)) {
            return new Appstyle2TabCommNotificationsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_tab_comm_notifications_fragment is invalid. Received: " + tag);
        }
        // Code 39. The template highlight item exists only for appstyle2 in this table.
        case  LAYOUT_APPSTYLE2TEMPLATEHIGHLIGHTITEM:  {
          if ("layout/appstyle2_template_highlight_item_0".equals(tag)) {
            return new Appstyle2TemplateHighlightItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_template_highlight_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE2WIDGETFULLIMAGE:  {
          if ("layout/appstyle2_widget_full_image_0".equals(tag)) {
            return new Appstyle2WidgetFullImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_widget_full_image is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE2WIDGETFULLTEXT:  {
          if ("layout/appstyle2_widget_full_text_0".equals(tag)) {
            return new Appstyle2WidgetFullTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_widget_full_text is invalid. Received: " + tag);
        }
        // Code 42. This case mirrors code 23: the partial widget tag must match in full, so the
        // partial image tag (code 43) is rejected here.
        case  LAYOUT_APPSTYLE2WIDGETPARTIAL:  {
          if ("layout/appstyle2_widget_partial_0".equals(tag)) {
            return new Appstyle2WidgetPartialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_widget_partial is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSTYLE2WIDGETPARTIALIMAGE:  {
          if ("layout/appstyle2_widget_partial_image_0".equals(tag)) {
            return new Appstyle2WidgetPartialImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appstyle2_widget_partial_image is invalid. Received: " + tag);
        }
        // Code 44 opens the calendar cases. The mycalendar fragment builds
        // CalendarFragmentMycalendarBindingImpl on a match.
        case  LAYOUT_CALENDARFRAGMENTMYCALENDAR:  {
          if ("layout/calendar_fragment_mycalendar_0".equals(tag)) {
            return new CalendarFragmentMycalendarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_fragment_mycalendar is invalid. Received: " + tag);
        }
        // Code 45, the day header. The today header (code 46) has its own tag,
        // "layout/calendar_header_today_0", which this case rejects.
        case  LAYOUT_CALENDARHEADERDAY:  {
          if ("layout/calendar_header_day_0".equals(tag)) {
            return new CalendarHeaderDayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_header_day is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARHEADERTODAY:  {
          if ("layout/calendar_header_today_0".equals(tag)) {
            return new CalendarHeaderTodayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_header_today is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARMYCALENDAREVENT:  {
          if ("layout/calendar_mycalendar_event_0".equals(tag)) {
            return new CalendarMycalendarEventBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_mycalendar_event is invalid. Received: " + tag);
        }
        // Code 48, the subject timetable layout. The timetable day and timetable fragment layouts
        // follow at 49 and 50.
        case  LAYOUT_CALENDARSUBJECTTIMETABLE:  {
          if ("layout/calendar_subject_timetable_0".equals(tag)) {
            return new CalendarSubjectTimetableBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_subject_timetable is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARTIMETABLEDAY:  {
          if ("layout/calendar_timetable_day_0".equals(tag)) {
            return new CalendarTimetableDayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_timetable_day is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARTIMETABLEFRAGMENT:  {
          if ("layout/calendar_timetable_fragment_0".equals(tag)) {
            return new CalendarTimetableFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calendar_timetable_fragment is invalid. Received: " + tag);
        }
        // Code 51 opens the challenges cases, which run through 61.
        case  LAYOUT_CHALLENGESACTIVEDETAILFRAGMENT:  {
          if ("layout/challenges_active_detail_fragment_0".equals(tag)) {
            return new ChallengesActiveDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for challenges_active_detail_fragment is invalid. Received: " + tag);
        }
        // Code 52, the answer item layout. It accepts only its own tag.
        case  LAYOUT_CHALLENGESANSWERITEM:  {
          if ("layout/challenges_answer_item_0".equals(tag)) {
            return new ChallengesAnswerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for challenges_answer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESCARRUSELITEM:  {
          if ("layout/challenges_carrusel_item_0".equals(tag)) {
            return new ChallengesCarruselItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for challenges_carrusel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESDETAILACTIVITY:  {
          if ("layout/challenges_detail_activity_0".equals(tag)) {
            return new ChallengesDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for challenges_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESFRAGMENT:  {
          if ("layout/challenges_fragment_0".equals(tag)) {
            return new ChallengesFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for challenges_fragment is invalid. Received: " + tag);
        }
        // Codes 56, 57 and 60 are the multiple, photo and unique answer fragments. Each is a
        // separate layout with its own tag and binding class.
        case  LAYOUT_CHALLENGESMULTIPLEANSWERFRAGMENT:  {
          if ("layout/challenges_multiple_answer_fragment_0".equals(tag)) {
            return new ChallengesMultipleAnswerFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for challenges_multiple_answer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESPHOTOANSWERFRAGMENT:  {
          if ("layout/challenges_photo_answer_fragment_0".equals(tag)) {
            return new ChallengesPhotoAnswerFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for challenges_photo_answer_fragment is invalid. Received: " + tag);
        }
        // Code 58. The prize detail fragment and the prize item at code 59 share the
        // "challenges_prize" prefix but not a tag.
        case  LAYOUT_CHALLENGESPRIZEDETAILFRAGMENT:  {
          if ("layout/challenges_prize_detail_fragment_0".equals(tag)) {
            return new ChallengesPrizeDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for challenges_prize_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESPRIZEITEM:  {
          if ("layout/challenges_prize_item_0".equals(tag)) {
            return new ChallengesPrizeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for challenges_prize_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESUNIQUEANSWERFRAGMENT:  {
          if ("layout/challenges_unique_answer_fragment_0".equals(tag)) {
            return new ChallengesUniqueAnswerFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for challenges_unique_answer_fragment is invalid. Received: " + tag);
        }
        // Code 61, the challenges widget layout, the last of the challenges group.
        case  LAYOUT_CHALLENGESWIDGETLAYOUT:  {
          if ("layout/challenges_widget_layout_0".equals(tag)) {
            return new ChallengesWidgetLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for challenges_widget_layout is invalid. Received: " + tag);
        }
        // Code 62, the chips_layout case used in the method's worked example. Its accepted tag
        // equals the InnerLayoutIdLookup key that maps back to R.layout.chips_layout.
        case  LAYOUT_CHIPSLAYOUT:  {
          if ("layout/chips_layout_0".equals(tag)) {
            return new ChipsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chips_layout is invalid. Received: " + tag);
        }
        // Code 63, the common login activity. It is separate from the login_ group at 114 to 120
        // because its name sorts under "c".
        case  LAYOUT_COMMONLOGINACTIVITY:  {
          if ("layout/common_login_activity_0".equals(tag)) {
            return new CommonLoginActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_login_activity is invalid. Received: " + tag);
        }
        // Codes 64 to 66 are the contacts layouts: info fragment, item and widget.
        case  LAYOUT_CONTACTSINFOFRAGMENT:  {
          if ("layout/contacts_info_fragment_0".equals(tag)) {
            return new ContactsInfoFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contacts_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTSITEM:  {
          if ("layout/contacts_item_0".equals(tag)) {
            return new ContactsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contacts_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTSWIDGET:  {
          if ("layout/contacts_widget_0".equals(tag)) {
            return new ContactsWidgetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for contacts_widget is invalid. Received: " + tag);
        }
        // Code 67. Building DigitekActivityBindingImpl happens only when the tag matches exactly.
        case  LAYOUT_DIGITEKACTIVITY:  {
          if ("layout/digitek_activity_0".equals(tag)) {
            return new DigitekActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for digitek_activity is invalid. Received: " + tag);
        }
        // Codes 68 to 71 are the events layouts. events_layout and events_widget_layout differ
        // only by "widget_", which the exact comparison tells apart.
        case  LAYOUT_EVENTSACTIVITYDETAIL:  {
          if ("layout/events_activity_detail_0".equals(tag)) {
            return new EventsActivityDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for events_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSFRAGMENT:  {
          if ("layout/events_fragment_0".equals(tag)) {
            return new EventsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for events_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSLAYOUT:  {
          if ("layout/events_layout_0".equals(tag)) {
            return new EventsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for events_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTSWIDGETLAYOUT:  {
          if ("layout/events_widget_layout_0".equals(tag)) {
            return new EventsWidgetLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for events_widget_layout is invalid. Received: " + tag);
        }
        // Codes 72 and 73 cover exams: the fragment and the per-item layout.
        case  LAYOUT_EXAMSFRAGMENT:  {
          if ("layout/exams_fragment_0".equals(tag)) {
            return new ExamsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for exams_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMSITEMLAYOUT:  {
          if ("layout/exams_item_layout_0".equals(tag)) {
            return new ExamsItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for exams_item_layout is invalid. Received: " + tag);
        }
        // Code 74 opens the fingerprint cases. The four layouts there (login, not_configured,
        // pass_recheck, validator) each demand their own tag.
        case  LAYOUT_FINGERPRINTLOGIN:  {
          if ("layout/fingerprint_login_0".equals(tag)) {
            return new FingerprintLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fingerprint_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FINGERPRINTNOTCONFIGURED:  {
          if ("layout/fingerprint_not_configured_0".equals(tag)) {
            return new FingerprintNotConfiguredBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fingerprint_not_configured is invalid. Received: " + tag);
        }
        case  LAYOUT_FINGERPRINTPASSRECHECK:  {
          if ("layout/fingerprint_pass_recheck_0".equals(tag)) {
            return new FingerprintPassRecheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fingerprint_pass_recheck is invalid. Received: " + tag);
        }
        // Code 77. The validator case here does not accept the redesigned validator's tag, which
        // belongs to code 163.
        case  LAYOUT_FINGERPRINTVALIDATOR:  {
          if ("layout/fingerprint_validator_0".equals(tag)) {
            return new FingerprintValidatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fingerprint_validator is invalid. Received: " + tag);
        }
        // Code 78. A root tagged "layout/forms_custom_formfield_area_0" but inflated from
        // R.layout.forms_custom_formfield would throw here, since the tag does not equal this
        // layout's string.
        case  LAYOUT_FORMSCUSTOMFORMFIELD:  {
          if ("layout/forms_custom_formfield_0".equals(tag)) {
            return new FormsCustomFormfieldBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forms_custom_formfield is invalid. Received: " + tag);
        }
        // Code 79, the formfield area layout.
        case  LAYOUT_FORMSCUSTOMFORMFIELDAREA:  {
          if ("layout/forms_custom_formfield_area_0".equals(tag)) {
            return new FormsCustomFormfieldAreaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forms_custom_formfield_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMSCUSTOMFRAGMENT:  {
          if ("layout/forms_custom_fragment_0".equals(tag)) {
            return new FormsCustomFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forms_custom_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMSDETAILFRAGMENT:  {
          if ("layout/forms_detail_fragment_0".equals(tag)) {
            return new FormsDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forms_detail_fragment is invalid. Received: " + tag);
        }
        // Codes 80 to 83 are the remaining forms layouts: custom fragment, detail fragment, list
        // fragment and item.
        case  LAYOUT_FORMSFRAGMENT:  {
          if ("layout/forms_fragment_0".equals(tag)) {
            return new FormsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forms_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMSITEM:  {
          if ("layout/forms_item_0".equals(tag)) {
            return new FormsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for forms_item is invalid. Received: " + tag);
        }
        // Codes 84 to 90 are the fragment_ layouts. The nav text layout at 87 and the nav text
        // content layout at 88 are separate entries.
        case  LAYOUT_FRAGMENTACTIONS:  {
          if ("layout/fragment_actions_0".equals(tag)) {
            return new FragmentActionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEWEBVIEW:  {
          if ("layout/fragment_base_webview_0".equals(tag)) {
            return new FragmentBaseWebviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVLIST:  {
          if ("layout/fragment_nav_list_0".equals(tag)) {
            return new FragmentNavListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nav_list is invalid. Received: " + tag);
        }
        // Code 87. "layout/fragment_nav_text_0" matches here, and the content variant's tag would
        // not.
        case  LAYOUT_FRAGMENTNAVTEXT:  {
          if ("layout/fragment_nav_text_0".equals(tag)) {
            return new FragmentNavTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nav_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVTEXTCONTENT:  {
          if ("layout/fragment_nav_text_content_0".equals(tag)) {
            return new FragmentNavTextContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nav_text_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTIALWIDGETS:  {
          if ("layout/fragment_partial_widgets_0".equals(tag)) {
            return new FragmentPartialWidgetsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partial_widgets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLETEXT:  {
          if ("layout/fragment_simple_text_0".equals(tag)) {
            return new FragmentSimpleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_text is invalid. Received: " + tag);
        }
        // Code 91, the not-found loader frame. Codes 93 and 94 are two further not-found layouts,
        // each with its own tag.
        case  LAYOUT_FRAMENOTFOUNDLOADER:  {
          if ("layout/frame_not_found_loader_0".equals(tag)) {
            return new FrameNotFoundLoaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frame_not_found_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBARPROFILE:  {
          if ("layout/home_bar_profile_0".equals(tag)) {
            return new HomeBarProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_bar_profile is invalid. Received: " + tag);
        }
        // Code 93. info_not_found_layout and info_widget_not_found_layout are distinct layouts and
        // reach distinct cases.
        case  LAYOUT_INFONOTFOUNDLAYOUT:  {
          if ("layout/info_not_found_layout_0".equals(tag)) {
            return new InfoNotFoundLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for info_not_found_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOWIDGETNOTFOUNDLAYOUT:  {
          if ("layout/info_widget_not_found_layout_0".equals(tag)) {
            return new InfoWidgetNotFoundLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for info_widget_not_found_layout is invalid. Received: " + tag);
        }
        // Codes 95 to 97 are the log item views for analytics, network and parameters.
        case  LAYOUT_ITEMLOGANALYTICSVIEW:  {
          if ("layout/item_log_analytics_view_0".equals(tag)) {
            return new ItemLogAnalyticsViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_log_analytics_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGNETWORKVIEW:  {
          if ("layout/item_log_network_view_0".equals(tag)) {
            return new ItemLogNetworkViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_log_network_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGPARAMVIEW:  {
          if ("layout/item_log_param_view_0".equals(tag)) {
            return new ItemLogParamViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_log_param_view is invalid. Received: " + tag);
        }
        // Codes 98 and 99 are the closed and opened spinner item layouts.
        case  LAYOUT_ITEMSPINNERCLOSED:  {
          if ("layout/item_spinner_closed_0".equals(tag)) {
            return new ItemSpinnerClosedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner_closed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPINNEROPENED:  {
          if ("layout/item_spinner_opened_0".equals(tag)) {
            return new ItemSpinnerOpenedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner_opened is invalid. Received: " + tag);
        }
        // Code 100, lessons_fragment. The lessons widget grid at 101 has its own case.
        case  LAYOUT_LESSONSFRAGMENT:  {
          if ("layout/lessons_fragment_0".equals(tag)) {
            return new LessonsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lessons_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONSWIDGETSGRID:  {
          if ("layout/lessons_widgets_grid_0".equals(tag)) {
            return new LessonsWidgetsGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lessons_widgets_grid is invalid. Received: " + tag);
        }
        // Code 102, the list progress layout. It is shared by name with no other group.
        case  LAYOUT_LISTPROGRESSLAYOUT:  {
          if ("layout/list_progress_layout_0".equals(tag)) {
            return new ListProgressLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_progress_layout is invalid. Received: " + tag);
        }
        // Code 103 opens the lms cases, which run to 113.
        case  LAYOUT_LMSASSIGNMENTSACTIVITY:  {
          if ("layout/lms_assignments_activity_0".equals(tag)) {
            return new LmsAssignmentsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lms_assignments_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LMSASSIGNMENTSBYDATEFRAGMENT:  {
          if ("layout/lms_assignments_by_date_fragment_0".equals(tag)) {
            return new LmsAssignmentsByDateFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lms_assignments_by_date_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LMSASSIGNMENTSBYSUBJECTFRAGMENT:  {
          if ("layout/lms_assignments_by_subject_fragment_0".equals(tag)) {
            return new LmsAssignmentsBySubjectFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lms_assignments_by_subject_fragment is invalid. Received: " + tag);
        }
        // Code 106. The expired assignments activity rejects the fragment's tag
        // ("…expired_fragment_0"), which belongs to code 107.
        case  LAYOUT_LMSASSIGNMENTSEXPIREDACTIVITY:  {
          if ("layout/lms_assignments_expired_activity_0".equals(tag)) {
            return new LmsAssignmentsExpiredActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lms_assignments_expired_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LMSASSIGNMENTSEXPIREDFRAGMENT:  {
          if ("layout/lms_assignments_expired_fragment_0".equals(tag)) {
            return new LmsAssignmentsExpiredFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lms_assignments_expired_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LMSMYNOTESLAYOUT:  {
          if ("layout/lms_my_notes_layout_0".equals(tag)) {
            return new LmsMyNotesLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lms_my_notes_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LMSMYSUBJECTSLAYOUT:  {
          if ("layout/lms_my_subjects_layout_0".equals(tag)) {
            return new LmsMySubjectsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lms_my_subjects_layout is invalid. Received: " + tag);
        }
        // Code 110. The note detail dialog builds LmsNoteDetailDialogBindingImpl on a match.
        case  LAYOUT_LMSNOTEDETAILDIALOG:  {
          if ("layout/lms_note_detail_dialog_0".equals(tag)) {
            return new LmsNoteDetailDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lms_note_detail_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LMSNOTEITEM:  {
          if ("layout/lms_note_item_0".equals(tag)) {
            return new LmsNoteItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lms_note_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LMSNOTESACTIVITY:  {
          if ("layout/lms_notes_activity_0".equals(tag)) {
            return new LmsNotesActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lms_notes_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LMSSUBJECTITEM:  {
          if ("layout/lms_subject_item_0".equals(tag)) {
            return new LmsSubjectItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lms_subject_item is invalid. Received: " + tag);
        }
        // Code 114 opens the login cases, which run to 120.
        case  LAYOUT_LOGINACCESSHELP:  {
          if ("layout/login_access_help_0".equals(tag)) {
            return new LoginAccessHelpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_access_help is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYSTART:  {
          if ("layout/login_activity_start_0".equals(tag)) {
            return new LoginActivityStartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINHELPITEM:  {
          if ("layout/login_help_item_0".equals(tag)) {
            return new LoginHelpItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_help_item is invalid. Received: " + tag);
        }
        // Code 117. The logout webview activity and the plain login webview activity at 120 are
        // separate layouts.
        case  LAYOUT_LOGINLOGOUTWEBVIEWACTIVITY:  {
          if ("layout/login_logout_webview_activity_0".equals(tag)) {
            return new LoginLogoutWebviewActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_logout_webview_activity is invalid. Received: " + tag);
        }
        // Code 118. The splash activity and splash fragment (119) must not share a tag, since each
        // case compares against its own string.
        case  LAYOUT_LOGINSPLASHACTIVITY:  {
          if ("layout/login_splash_activity_0".equals(tag)) {
            return new LoginSplashActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSPLASHFRAGMENT:  {
          if ("layout/login_splash_fragment_0".equals(tag)) {
            return new LoginSplashFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_splash_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINWEBVIEWACTIVITY:  {
          if ("layout/login_webview_activity_0".equals(tag)) {
            return new LoginWebviewActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_webview_activity is invalid. Received: " + tag);
        }
        // Codes 121 and 122 cover marks: the fragment and the per-subject layout.
        case  LAYOUT_MARKSFRAGMENT:  {
          if ("layout/marks_fragment_0".equals(tag)) {
            return new MarksFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for marks_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKSSUBJECT:  {
          if ("layout/marks_subject_0".equals(tag)) {
            return new MarksSubjectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for marks_subject is invalid. Received: " + tag);
        }
        // Code 123. nav_list_item is a different layout from fragment_nav_list at code 86.
        case  LAYOUT_NAVLISTITEM:  {
          if ("layout/nav_list_item_0".equals(tag)) {
            return new NavListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for nav_list_item is invalid. Received: " + tag);
        }
        // Codes 124 to 128 are the news layouts. The video detail activity at 127 is distinct from
        // the detail activity at 125.
        case  LAYOUT_NEWSACTIVITY:  {
          if ("layout/news_activity_0".equals(tag)) {
            return new NewsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDETAILACTIVITY:  {
          if ("layout/news_detail_activity_0".equals(tag)) {
            return new NewsDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSFRAGMENT:  {
          if ("layout/news_fragment_0".equals(tag)) {
            return new NewsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSVIDEODETAILACTIVITY:  {
          if ("layout/news_video_detail_activity_0".equals(tag)) {
            return new NewsVideoDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_video_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSWIDGETLAYOUT:  {
          if ("layout/news_widget_layout_0".equals(tag)) {
            return new NewsWidgetLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_widget_layout is invalid. Received: " + tag);
        }
        // Codes 129 to 132 are the notices layouts.
        case  LAYOUT_NOTICESACTIVITY:  {
          if ("layout/notices_activity_0".equals(tag)) {
            return new NoticesActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notices_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTICESIMAGEFRAGMENT:  {
          if ("layout/notices_image_fragment_0".equals(tag)) {
            return new NoticesImageFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notices_image_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTICESITEM:  {
          if ("layout/notices_item_0".equals(tag)) {
            return new NoticesItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notices_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTICESLOCATION:  {
          if ("layout/notices_location_0".equals(tag)) {
            return new NoticesLocationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notices_location is invalid. Received: " + tag);
        }
        // Code 133 opens the notifications cases, which run to 142.
        case  LAYOUT_NOTIFICATIONSACTIVITY:  {
          if ("layout/notifications_activity_0".equals(tag)) {
            return new NotificationsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_activity is invalid. Received: " + tag);
        }
        // Code 134. The comm detail activity is separate from the general detail activity at 136
        // and the twinpush detail activity at 142.
        case  LAYOUT_NOTIFICATIONSCOMMDETAILACTIVITY:  {
          if ("layout/notifications_comm_detail_activity_0".equals(tag)) {
            return new NotificationsCommDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_comm_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSCOMMITEM:  {
          if ("layout/notifications_comm_item_0".equals(tag)) {
            return new NotificationsCommItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_comm_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSDETAILACTIVITY:  {
          if ("layout/notifications_detail_activity_0".equals(tag)) {
            return new NotificationsDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_detail_activity is invalid. Received: " + tag);
        }
        // Code 137, the footer list layout for notifications.
        case  LAYOUT_NOTIFICATIONSFOOTERLIST:  {
          if ("layout/notifications_footer_list_0".equals(tag)) {
            return new NotificationsFooterListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_footer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSFRAGMENT:  {
          if ("layout/notifications_fragment_0".equals(tag)) {
            return new NotificationsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSGENERALDETAILFRAGMENT:  {
          if ("layout/notifications_general_detail_fragment_0".equals(tag)) {
            return new NotificationsGeneralDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_general_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSITEM:  {
          if ("layout/notifications_item_0".equals(tag)) {
            return new NotificationsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSTABFRAGMENT:  {
          if ("layout/notifications_tab_fragment_0".equals(tag)) {
            return new NotificationsTabFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_tab_fragment is invalid. Received: " + tag);
        }
        // Code 142. The twinpush detail activity is the last notifications case.
        case  LAYOUT_NOTIFICATIONSTWINPUSHDETAILACTIVITY:  {
          if ("layout/notifications_twinpush_detail_activity_0".equals(tag)) {
            return new NotificationsTwinpushDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_twinpush_detail_activity is invalid. Received: " + tag);
        }
        // Codes 143 to 145 are the onboarding cases: activity, fragment and image fragment.
        case  LAYOUT_ONBOARDINGACTIVITY:  {
          if ("layout/onboarding_activity_0".equals(tag)) {
            return new OnboardingActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGFRAGMENT:  {
          if ("layout/onboarding_fragment_0".equals(tag)) {
            return new OnboardingFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGIMAGEFRAGMENT:  {
          if ("layout/onboarding_image_fragment_0".equals(tag)) {
            return new OnboardingImageFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_image_fragment is invalid. Received: " + tag);
        }
        // Code 146 opens the onboardtui cases, which run to 151. Biocheck and biometrics (146 and
        // 147) are two separate layouts.
        case  LAYOUT_ONBOARDTUIBIOCHECKFRAGMENT:  {
          if ("layout/onboardtui_biocheck_fragment_0".equals(tag)) {
            return new OnboardtuiBiocheckFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboardtui_biocheck_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDTUIBIOMETRICSFRAGMENT:  {
          if ("layout/onboardtui_biometrics_fragment_0".equals(tag)) {
            return new OnboardtuiBiometricsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboardtui_biometrics_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDTUIFINISHFRAGMENT:  {
          if ("layout/onboardtui_finish_fragment_0".equals(tag)) {
            return new OnboardtuiFinishFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboardtui_finish_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDTUIINITFRAGMENT:  {
          if ("layout/onboardtui_init_fragment_0".equals(tag)) {
            return new OnboardtuiInitFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboardtui_init_fragment is invalid. Received: " + tag);
        }
        // Code 150, the onboardtui list item, the only non-fragment layout in that group.
        case  LAYOUT_ONBOARDTUILISTITEM:  {
          if ("layout/onboardtui_listitem_0".equals(tag)) {
            return new OnboardtuiListitemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboardtui_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDTUIRESULTFRAGMENT:  {
          if ("layout/onboardtui_result_fragment_0".equals(tag)) {
            return new OnboardtuiResultFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboardtui_result_fragment is invalid. Received: " + tag);
        }
        // Code 152 opens the promos cases, which run to 161.
        case  LAYOUT_PROMOSBTNCASHBACK:  {
          if ("layout/promos_btn_cashback_0".equals(tag)) {
            return new PromosBtnCashbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for promos_btn_cashback is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOSDETAILACTIVITY:  {
          if ("layout/promos_detail_activity_0".equals(tag)) {
            return new PromosDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for promos_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOSGLOBAL:  {
          if ("layout/promos_global_0".equals(tag)) {
            return new PromosGlobalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for promos_global is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOSIMPORTANTCARROUSEL:  {
          if ("layout/promos_important_carrousel_0".equals(tag)) {
            return new PromosImportantCarrouselBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for promos_important_carrousel is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOSLIST:  {
          if ("layout/promos_list_0".equals(tag)) {
            return new PromosListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for promos_list is invalid. Received: " + tag);
        }
        // Code 157, the nps item layout among the promos.
        case  LAYOUT_PROMOSNPSITEM:  {
          if ("layout/promos_nps_item_0".equals(tag)) {
            return new PromosNpsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for promos_nps_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOSSUPERPROMOITEM:  {
          if ("layout/promos_superpromo_item_0".equals(tag)) {
            return new PromosSuperpromoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for promos_superpromo_item is invalid. Received: " + tag);
        }
        // Codes 159 and 160 are the title-inside and title-under promo layouts. Each checks its
        // own tag.
        case  LAYOUT_PROMOSTITLEINSIDE:  {
          if ("layout/promos_title_inside_0".equals(tag)) {
            return new PromosTitleInsideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for promos_title_inside is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOSTITLEUNDER:  {
          if ("layout/promos_title_under_0".equals(tag)) {
            return new PromosTitleUnderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for promos_title_under is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOSWIDGETLAYOUT:  {
          if ("layout/promos_widget_layout_0".equals(tag)) {
            return new PromosWidgetLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for promos_widget_layout is invalid. Received: " + tag);
        }
        // Code 162. The qreader layout builds QreaderLayoutBindingImpl on a match.
        case  LAYOUT_QREADERLAYOUT:  {
          if ("layout/qreader_layout_0".equals(tag)) {
            return new QreaderLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for qreader_layout is invalid. Received: " + tag);
        }
        // Code 163. The redesigned validator is kept apart from fingerprint_validator at 77, and
        // each accepts only its own tag.
        case  LAYOUT_REDESIGNFINGERPRINTVALIDATOR:  {
          if ("layout/redesign_fingerprint_validator_0".equals(tag)) {
            return new RedesignFingerprintValidatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for redesign_fingerprint_validator is invalid. Received: " + tag);
        }
        // Code 164, the scrollable dialog layout.
        case  LAYOUT_SCROLLABLEDIALOGLAYOUT:  {
          if ("layout/scrollable_dialog_layout_0".equals(tag)) {
            return new ScrollableDialogLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for scrollable_dialog_layout is invalid. Received: " + tag);
        }
        // Codes 165 and 166 are the settings item layouts for languages and subscription
        // categories.
        case  LAYOUT_SETTINGSLANGUAGESITEM:  {
          if ("layout/settings_languages_item_0".equals(tag)) {
            return new SettingsLanguagesItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_languages_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSUBSCRIPTIONCATEGORYITEM:  {
          if ("layout/settings_subscription_category_item_0".equals(tag)) {
            return new SettingsSubscriptionCategoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_subscription_category_item is invalid. Received: " + tag);
        }
        // Codes 167 and 168 are the social fragment and its list item.
        case  LAYOUT_SOCIALFRAGMENT:  {
          if ("layout/social_fragment_0".equals(tag)) {
            return new SocialFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALLISTITEM:  {
          if ("layout/social_listitem_0".equals(tag)) {
            return new SocialListitemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for social_listitem is invalid. Received: " + tag);
        }
        // Code 169, spec_activity.
        case  LAYOUT_SPECACTIVITY:  {
          if ("layout/spec_activity_0".equals(tag)) {
            return new SpecActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for spec_activity is invalid. Received: " + tag);
        }
        // Code 170 opens the subjects cases, which run to 174.
        case  LAYOUT_SUBJECTSEXPANDABLEITEM:  {
          if ("layout/subjects_expandable_item_0".equals(tag)) {
            return new SubjectsExpandableItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subjects_expandable_item is invalid. Received: " + tag);
        }
        // Code 171. The exact comparison rejects "layout/subjects_list_item_dotlined_end_0" here
        // even though it begins with this layout's name.
        case  LAYOUT_SUBJECTSLISTITEM:  {
          if ("layout/subjects_list_item_0".equals(tag)) {
            return new SubjectsListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subjects_list_item is invalid. Received: " + tag);
        }
        // Codes 172 and 173 are the dotlined end and dotlined medium variants of the subject list
        // item.
        case  LAYOUT_SUBJECTSLISTITEMDOTLINEDEND:  {
          if ("layout/subjects_list_item_dotlined_end_0".equals(tag)) {
            return new SubjectsListItemDotlinedEndBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subjects_list_item_dotlined_end is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBJECTSLISTITEMDOTLINEDMEDIUM:  {
          if ("layout/subjects_list_item_dotlined_medium_0".equals(tag)) {
            return new SubjectsListItemDotlinedMediumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subjects_list_item_dotlined_medium is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBJECTSMESSAGESELECTIONITEM:  {
          if ("layout/subjects_message_selection_item_0".equals(tag)) {
            return new SubjectsMessageSelectionItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subjects_message_selection_item is invalid. Received: " + tag);
        }
        // Codes 175 to 178 are the tesa layouts: activity, detail activity, key item and keys
        // list.
        case  LAYOUT_TESAACTIVITY:  {
          if ("layout/tesa_activity_0".equals(tag)) {
            return new TesaActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tesa_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TESADETAILACTIVITY:  {
          if ("layout/tesa_detail_activity_0".equals(tag)) {
            return new TesaDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tesa_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TESAKEYITEM:  {
          if ("layout/tesa_key_item_0".equals(tag)) {
            return new TesaKeyItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tesa_key_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TESAKEYSLIST:  {
          if ("layout/tesa_keys_list_0".equals(tag)) {
            return new TesaKeysListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tesa_keys_list is invalid. Received: " + tag);
        }
        // Code 179 opens the tutorial cases, which run to 183.
        case  LAYOUT_TUTORIALDIALOGFRAGMENT:  {
          if ("layout/tutorial_dialog_fragment_0".equals(tag)) {
            return new TutorialDialogFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALFULLIMAGE:  {
          if ("layout/tutorial_full_image_0".equals(tag)) {
            return new TutorialFullImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_full_image is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALFULLTEXT:  {
          if ("layout/tutorial_full_text_0".equals(tag)) {
            return new TutorialFullTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_full_text is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALIMAGEANDTEXT:  {
          if ("layout/tutorial_image_and_text_0".equals(tag)) {
            return new TutorialImageAndTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_image_and_text is invalid. Received: " + tag);
        }
        // Code 183, the last case. There is no default branch; that is harmless only while every
        // value in INTERNAL_LAYOUT_ID_LOOKUP has a case above.
        case  LAYOUT_TUTORIALONLYBUTTON:  {
          if ("layout/tutorial_only_button_0".equals(tag)) {
            return new TutorialOnlyButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_only_button is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, that is when the code
    // was 0. The null tells the caller that this mapper has no binding for the id.
    return null;
  }

  /**
   * The overload for layouts whose binding spans several root views. Here it validates input but
   * builds nothing, so the result is null for every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same id-to-code lookup as the single-view overload. An unknown id gives 0 and skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the remaining views are not inspected.
      final Object tag = views[0].getTag();
      // For a known layout, a missing tag on views[0] throws, the same as in the single-view
      // method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The result is null for a known layout whose first view has a tag, and null for an unknown
    // layout; the only other outcome is the exception above.
    return null;
  }

  /**
   * Turns a root tag string back into the layout resource id using InnerLayoutIdLookup. For
   * example, "layout/chips_layout_0" gives R.layout.chips_layout, which getDataBinder then maps to
   * code 62. Both a null tag and an unregistered tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers, and get returns null for a missing key, so the result is held
    // in an Integer rather than an int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is done only after the null check; unboxing a null directly would throw a
    // NullPointerException. An unknown tag therefore maps to 0, the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name using InnerBrLookup. With the two entries there, 0
   * gives "_all" and 1 gives "challenges".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id other than 0 or 1, including
    // negative ones, yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, in a fixed order. A new list is built on every call, so
   * callers can change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // First in the list is the base adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The next three are mappers from other packages, created with their no-argument constructors.
    result.add(new es.seldatro.android.commons.utils.DataBinderMapperImpl());
    result.add(new net.cyritro.libuniversiaconnect.DataBinderMapperImpl());
    result.add(new net.cyritro.libuniversiacore.DataBinderMapperImpl());
    // Returns all four mappers. The caller decides how they are consulted.
    return result;
  }

  /**
   * Holds the table of binding variable ids used by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 2 fits the two entries put below. The field is public, static and final, so
     * the reference cannot be changed, though the array's contents can still be modified.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is given the name "_all".
      sKeys.put(0, "_all");
      // Id 1 is named "challenges", which is the only other binding variable this mapper can name.
      sKeys.put(1, "challenges");
    }

    /**
     * The private constructor stops instances from being created. Only the static table is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId. It is the inverse of the tag checks in
   * getDataBinder: each key here is exactly the literal that one switch case accepts.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are R.layout ids. 183 is passed as the initial
     * capacity, one slot per layout code.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(183);

    static {
      // Each tag has the form "layout/" plus the layout file name plus "_0". If a key here differs
      // by a single character from the literal in the matching switch case, getLayoutId finds the
      // layout but getDataBinder would reject a view carrying that same tag.
      sKeys.put("layout/activity_cancel_push_0", R.layout.activity_cancel_push);
      // If a tag were put twice, HashMap.put would keep only the last value.
      sKeys.put("layout/activity_cashback_0", R.layout.activity_cashback);
      sKeys.put("layout/activity_universitas_0", R.layout.activity_universitas);
      sKeys.put("layout/alert_disc_exp_dialog_fragment_0", R.layout.alert_disc_exp_dialog_fragment);
      sKeys.put("layout/alert_disclaimer_app_0", R.layout.alert_disclaimer_app);
      sKeys.put("layout/appcrue_camera_0", R.layout.appcrue_camera);
      sKeys.put("layout/appstyle1_button_calendar_0", R.layout.appstyle1_button_calendar);
      sKeys.put("layout/appstyle1_button_tui_0", R.layout.appstyle1_button_tui);
      sKeys.put("layout/appstyle1_challenge_item_0", R.layout.appstyle1_challenge_item);
      sKeys.put("layout/appstyle1_custom_dashboard_widget_locked_0", R.layout.appstyle1_custom_dashboard_widget_locked);
      sKeys.put("layout/appstyle1_custom_dashboard_widget_sortable_0", R.layout.appstyle1_custom_dashboard_widget_sortable);
      sKeys.put("layout/appstyle1_event_item_0", R.layout.appstyle1_event_item);
      sKeys.put("layout/appstyle1_home_fragment_0", R.layout.appstyle1_home_fragment);
      sKeys.put("layout/appstyle1_menu_home_0", R.layout.appstyle1_menu_home);
      sKeys.put("layout/appstyle1_menu_item_0", R.layout.appstyle1_menu_item);
      sKeys.put("layout/appstyle1_new_item_0", R.layout.appstyle1_new_item);
      sKeys.put("layout/appstyle1_notifications_pending_home_0", R.layout.appstyle1_notifications_pending_home);
      sKeys.put("layout/appstyle1_promo_item_0", R.layout.appstyle1_promo_item);
      sKeys.put("layout/appstyle1_publicinfo_fragment_0", R.layout.appstyle1_publicinfo_fragment);
      sKeys.put("layout/appstyle1_tab_comm_notifications_fragment_0", R.layout.appstyle1_tab_comm_notifications_fragment);
      sKeys.put("layout/appstyle1_widget_full_image_0", R.layout.appstyle1_widget_full_image);
      sKeys.put("layout/appstyle1_widget_full_text_0", R.layout.appstyle1_widget_full_text);
      sKeys.put("layout/appstyle1_widget_partial_0", R.layout.appstyle1_widget_partial);
      sKeys.put("layout/appstyle1_widget_partial_image_0", R.layout.appstyle1_widget_partial_image);
      // The appstyle2 tags begin here and pair with codes 25 to 43 in getDataBinder.
      sKeys.put("layout/appstyle2_button_profile_0", R.layout.appstyle2_button_profile);
      sKeys.put("layout/appstyle2_button_tui_0", R.layout.appstyle2_button_tui);
      sKeys.put("layout/appstyle2_challenge_item_0", R.layout.appstyle2_challenge_item);
      sKeys.put("layout/appstyle2_custom_dashboard_widget_locked_0", R.layout.appstyle2_custom_dashboard_widget_locked);
      sKeys.put("layout/appstyle2_custom_dashboard_widget_sortable_0", R.layout.appstyle2_custom_dashboard_widget_sortable);
      sKeys.put("layout/appstyle2_event_item_0", R.layout.appstyle2_event_item);
      sKeys.put("layout/appstyle2_home_fragment_0", R.layout.appstyle2_home_fragment);
      sKeys.put("layout/appstyle2_menu_home_0", R.layout.appstyle2_menu_home);
      sKeys.put("layout/appstyle2_menu_item_0", R.layout.appstyle2_menu_item);
      sKeys.put("layout/appstyle2_new_item_0", R.layout.appstyle2_new_item);
      sKeys.put("layout/appstyle2_notifications_pending_home_0", R.layout.appstyle2_notifications_pending_home);
      sKeys.put("layout/appstyle2_promo_item_0", R.layout.appstyle2_promo_item);
      sKeys.put("layout/appstyle2_publicinfo_fragment_0", R.layout.appstyle2_publicinfo_fragment);
      sKeys.put("layout/appstyle2_tab_comm_notifications_fragment_0", R.layout.appstyle2_tab_comm_notifications_fragment);
      sKeys.put("layout/appstyle2_template_highlight_item_0", R.layout.appstyle2_template_highlight_item);
      sKeys.put("layout/appstyle2_widget_full_image_0", R.layout.appstyle2_widget_full_image);
      sKeys.put("layout/appstyle2_widget_full_text_0", R.layout.appstyle2_widget_full_text);
      sKeys.put("layout/appstyle2_widget_partial_0", R.layout.appstyle2_widget_partial);
      sKeys.put("layout/appstyle2_widget_partial_image_0", R.layout.appstyle2_widget_partial_image);
      sKeys.put("layout/calendar_fragment_mycalendar_0", R.layout.calendar_fragment_mycalendar);
      sKeys.put("layout/calendar_header_day_0", R.layout.calendar_header_day);
      sKeys.put("layout/calendar_header_today_0", R.layout.calendar_header_today);
      sKeys.put("layout/calendar_mycalendar_event_0", R.layout.calendar_mycalendar_event);
      sKeys.put("layout/calendar_subject_timetable_0", R.layout.calendar_subject_timetable);
      sKeys.put("layout/calendar_timetable_day_0", R.layout.calendar_timetable_day);
      sKeys.put("layout/calendar_timetable_fragment_0", R.layout.calendar_timetable_fragment);
      sKeys.put("layout/challenges_active_detail_fragment_0", R.layout.challenges_active_detail_fragment);
      sKeys.put("layout/challenges_answer_item_0", R.layout.challenges_answer_item);
      sKeys.put("layout/challenges_carrusel_item_0", R.layout.challenges_carrusel_item);
      sKeys.put("layout/challenges_detail_activity_0", R.layout.challenges_detail_activity);
      sKeys.put("layout/challenges_fragment_0", R.layout.challenges_fragment);
      sKeys.put("layout/challenges_multiple_answer_fragment_0", R.layout.challenges_multiple_answer_fragment);
      sKeys.put("layout/challenges_photo_answer_fragment_0", R.layout.challenges_photo_answer_fragment);
      sKeys.put("layout/challenges_prize_detail_fragment_0", R.layout.challenges_prize_detail_fragment);
      sKeys.put("layout/challenges_prize_item_0", R.layout.challenges_prize_item);
      sKeys.put("layout/challenges_unique_answer_fragment_0", R.layout.challenges_unique_answer_fragment);
      sKeys.put("layout/challenges_widget_layout_0", R.layout.challenges_widget_layout);
      // The chips_layout tag used in the worked example maps to R.layout.chips_layout, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into code 62.
      sKeys.put("layout/chips_layout_0", R.layout.chips_layout);
      sKeys.put("layout/common_login_activity_0", R.layout.common_login_activity);
      sKeys.put("layout/contacts_info_fragment_0", R.layout.contacts_info_fragment);
      sKeys.put("layout/contacts_item_0", R.layout.contacts_item);
      sKeys.put("layout/contacts_widget_0", R.layout.contacts_widget);
      sKeys.put("layout/digitek_activity_0", R.layout.digitek_activity);
      sKeys.put("layout/events_activity_detail_0", R.layout.events_activity_detail);
      sKeys.put("layout/events_fragment_0", R.layout.events_fragment);
      sKeys.put("layout/events_layout_0", R.layout.events_layout);
      sKeys.put("layout/events_widget_layout_0", R.layout.events_widget_layout);
      sKeys.put("layout/exams_fragment_0", R.layout.exams_fragment);
      sKeys.put("layout/exams_item_layout_0", R.layout.exams_item_layout);
      sKeys.put("layout/fingerprint_login_0", R.layout.fingerprint_login);
      sKeys.put("layout/fingerprint_not_configured_0", R.layout.fingerprint_not_configured);
      sKeys.put("layout/fingerprint_pass_recheck_0", R.layout.fingerprint_pass_recheck);
      sKeys.put("layout/fingerprint_validator_0", R.layout.fingerprint_validator);
      sKeys.put("layout/forms_custom_formfield_0", R.layout.forms_custom_formfield);
      // The formfield area tag is a separate key from the plain formfield tag above, so each
      // resolves to its own resource id.
      sKeys.put("layout/forms_custom_formfield_area_0", R.layout.forms_custom_formfield_area);
      sKeys.put("layout/forms_custom_fragment_0", R.layout.forms_custom_fragment);
      sKeys.put("layout/forms_detail_fragment_0", R.layout.forms_detail_fragment);
      sKeys.put("layout/forms_fragment_0", R.layout.forms_fragment);
      sKeys.put("layout/forms_item_0", R.layout.forms_item);
      sKeys.put("layout/fragment_actions_0", R.layout.fragment_actions);
      sKeys.put("layout/fragment_base_webview_0", R.layout.fragment_base_webview);
      sKeys.put("layout/fragment_nav_list_0", R.layout.fragment_nav_list);
      sKeys.put("layout/fragment_nav_text_0", R.layout.fragment_nav_text);
      sKeys.put("layout/fragment_nav_text_content_0", R.layout.fragment_nav_text_content);
      sKeys.put("layout/fragment_partial_widgets_0", R.layout.fragment_partial_widgets);
      sKeys.put("layout/fragment_simple_text_0", R.layout.fragment_simple_text);
      sKeys.put("layout/frame_not_found_loader_0", R.layout.frame_not_found_loader);
      sKeys.put("layout/home_bar_profile_0", R.layout.home_bar_profile);
      sKeys.put("layout/info_not_found_layout_0", R.layout.info_not_found_layout);
      sKeys.put("layout/info_widget_not_found_layout_0", R.layout.info_widget_not_found_layout);
      sKeys.put("layout/item_log_analytics_view_0", R.layout.item_log_analytics_view);
      sKeys.put("layout/item_log_network_view_0", R.layout.item_log_network_view);
      sKeys.put("layout/item_log_param_view_0", R.layout.item_log_param_view);
      sKeys.put("layout/item_spinner_closed_0", R.layout.item_spinner_closed);
      sKeys.put("layout/item_spinner_opened_0", R.layout.item_spinner_opened);
      sKeys.put("layout/lessons_fragment_0", R.layout.lessons_fragment);
      sKeys.put("layout/lessons_widgets_grid_0", R.layout.lessons_widgets_grid);
      sKeys.put("layout/list_progress_layout_0", R.layout.list_progress_layout);
      sKeys.put("layout/lms_assignments_activity_0", R.layout.lms_assignments_activity);
      sKeys.put("layout/lms_assignments_by_date_fragment_0", R.layout.lms_assignments_by_date_fragment);
      sKeys.put("layout/lms_assignments_by_subject_fragment_0", R.layout.lms_assignments_by_subject_fragment);
      sKeys.put("layout/lms_assignments_expired_activity_0", R.layout.lms_assignments_expired_activity);
      sKeys.put("layout/lms_assignments_expired_fragment_0", R.layout.lms_assignments_expired_fragment);
      sKeys.put("layout/lms_my_notes_layout_0", R.layout.lms_my_notes_layout);
      sKeys.put("layout/lms_my_subjects_layout_0", R.layout.lms_my_subjects_layout);
      sKeys.put("layout/lms_note_detail_dialog_0", R.layout.lms_note_detail_dialog);
      sKeys.put("layout/lms_note_item_0", R.layout.lms_note_item);
      sKeys.put("layout/lms_notes_activity_0", R.layout.lms_notes_activity);
      sKeys.put("layout/lms_subject_item_0", R.layout.lms_subject_item);
      sKeys.put("layout/login_access_help_0", R.layout.login_access_help);
      sKeys.put("layout/login_activity_start_0", R.layout.login_activity_start);
      sKeys.put("layout/login_help_item_0", R.layout.login_help_item);
      sKeys.put("layout/login_logout_webview_activity_0", R.layout.login_logout_webview_activity);
      sKeys.put("layout/login_splash_activity_0", R.layout.login_splash_activity);
      sKeys.put("layout/login_splash_fragment_0", R.layout.login_splash_fragment);
      sKeys.put("layout/login_webview_activity_0", R.layout.login_webview_activity);
      sKeys.put("layout/marks_fragment_0", R.layout.marks_fragment);
      sKeys.put("layout/marks_subject_0", R.layout.marks_subject);
      sKeys.put("layout/nav_list_item_0", R.layout.nav_list_item);
      sKeys.put("layout/news_activity_0", R.layout.news_activity);
      sKeys.put("layout/news_detail_activity_0", R.layout.news_detail_activity);
      sKeys.put("layout/news_fragment_0", R.layout.news_fragment);
      sKeys.put("layout/news_video_detail_activity_0", R.layout.news_video_detail_activity);
      sKeys.put("layout/news_widget_layout_0", R.layout.news_widget_layout);
      sKeys.put("layout/notices_activity_0", R.layout.notices_activity);
      sKeys.put("layout/notices_image_fragment_0", R.layout.notices_image_fragment);
      sKeys.put("layout/notices_item_0", R.layout.notices_item);
      sKeys.put("layout/notices_location_0", R.layout.notices_location);
      sKeys.put("layout/notifications_activity_0", R.layout.notifications_activity);
      sKeys.put("layout/notifications_comm_detail_activity_0", R.layout.notifications_comm_detail_activity);
      sKeys.put("layout/notifications_comm_item_0", R.layout.notifications_comm_item);
      sKeys.put("layout/notifications_detail_activity_0", R.layout.notifications_detail_activity);
      sKeys.put("layout/notifications_footer_list_0", R.layout.notifications_footer_list);
      sKeys.put("layout/notifications_fragment_0", R.layout.notifications_fragment);
      sKeys.put("layout/notifications_general_detail_fragment_0", R.layout.notifications_general_detail_fragment);
      sKeys.put("layout/notifications_item_0", R.layout.notifications_item);
      sKeys.put("layout/notifications_tab_fragment_0", R.layout.notifications_tab_fragment);
      sKeys.put("layout/notifications_twinpush_detail_activity_0", R.layout.notifications_twinpush_detail_activity);
      sKeys.put("layout/onboarding_activity_0", R.layout.onboarding_activity);
      sKeys.put("layout/onboarding_fragment_0", R.layout.onboarding_fragment);
      sKeys.put("layout/onboarding_image_fragment_0", R.layout.onboarding_image_fragment);
      sKeys.put("layout/onboardtui_biocheck_fragment_0", R.layout.onboardtui_biocheck_fragment);
      sKeys.put("layout/onboardtui_biometrics_fragment_0", R.layout.onboardtui_biometrics_fragment);
      sKeys.put("layout/onboardtui_finish_fragment_0", R.layout.onboardtui_finish_fragment);
      sKeys.put("layout/onboardtui_init_fragment_0", R.layout.onboardtui_init_fragment);
      sKeys.put("layout/onboardtui_listitem_0", R.layout.onboardtui_listitem);
      sKeys.put("layout/onboardtui_result_fragment_0", R.layout.onboardtui_result_fragment);
      sKeys.put("layout/promos_btn_cashback_0", R.layout.promos_btn_cashback);
      sKeys.put("layout/promos_detail_activity_0", R.layout.promos_detail_activity);
      sKeys.put("layout/promos_global_0", R.layout.promos_global);
      sKeys.put("layout/promos_important_carrousel_0", R.layout.promos_important_carrousel);
      sKeys.put("layout/promos_list_0", R.layout.promos_list);
      sKeys.put("layout/promos_nps_item_0", R.layout.promos_nps_item);
      sKeys.put("layout/promos_superpromo_item_0", R.layout.promos_superpromo_item);
      sKeys.put("layout/promos_title_inside_0", R.layout.promos_title_inside);
      sKeys.put("layout/promos_title_under_0", R.layout.promos_title_under);
      sKeys.put("layout/promos_widget_layout_0", R.layout.promos_widget_layout);
      sKeys.put("layout/qreader_layout_0", R.layout.qreader_layout);
      // The redesigned validator's tag resolves to its own resource id, not to
      // fingerprint_validator's.
      sKeys.put("layout/redesign_fingerprint_validator_0", R.layout.redesign_fingerprint_validator);
      sKeys.put("layout/scrollable_dialog_layout_0", R.layout.scrollable_dialog_layout);
      sKeys.put("layout/settings_languages_item_0", R.layout.settings_languages_item);
      sKeys.put("layout/settings_subscription_category_item_0", R.layout.settings_subscription_category_item);
      sKeys.put("layout/social_fragment_0", R.layout.social_fragment);
      sKeys.put("layout/social_listitem_0", R.layout.social_listitem);
      sKeys.put("layout/spec_activity_0", R.layout.spec_activity);
      sKeys.put("layout/subjects_expandable_item_0", R.layout.subjects_expandable_item);
      sKeys.put("layout/subjects_list_item_0", R.layout.subjects_list_item);
      // The dotlined end and medium tags are separate keys. A lookup with the plain
      // subjects_list_item tag finds only the entry just above.
      sKeys.put("layout/subjects_list_item_dotlined_end_0", R.layout.subjects_list_item_dotlined_end);
      sKeys.put("layout/subjects_list_item_dotlined_medium_0", R.layout.subjects_list_item_dotlined_medium);
      sKeys.put("layout/subjects_message_selection_item_0", R.layout.subjects_message_selection_item);
      sKeys.put("layout/tesa_activity_0", R.layout.tesa_activity);
      sKeys.put("layout/tesa_detail_activity_0", R.layout.tesa_detail_activity);
      sKeys.put("layout/tesa_key_item_0", R.layout.tesa_key_item);
      sKeys.put("layout/tesa_keys_list_0", R.layout.tesa_keys_list);
      sKeys.put("layout/tutorial_dialog_fragment_0", R.layout.tutorial_dialog_fragment);
      sKeys.put("layout/tutorial_full_image_0", R.layout.tutorial_full_image);
      sKeys.put("layout/tutorial_full_text_0", R.layout.tutorial_full_text);
      sKeys.put("layout/tutorial_image_and_text_0", R.layout.tutorial_image_and_text);
      // The last entry. Its key is the same string accepted by case LAYOUT_TUTORIALONLYBUTTON,
      // code 183.
      sKeys.put("layout/tutorial_only_button_0", R.layout.tutorial_only_button);
    }

    /**
     * The private constructor stops instances from being created; getLayoutId reads only the
     * static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
