package com.cyrimex.ovulation;

public final class R {
   private R() {
   }

   public static final class anim {
      public static int fade_in_enter = 2130837532;
      public static int push_left_enter = 2130772013;
      public static int push_up_enter = 2130837550;
      public static int push_up_exit = 2130837551;

      private anim() {
      }
   }

   public static final class color {
      public static int colorAccent = 2131034161;
      public static int colorBlack = 2131034162;
      public static int colorChartBlood = 2131034163;
      public static int colorChartOvum = 2131034164;
      public static int colorChartProgress = 2131034165;
      public static int colorDarkGray = 2131034166;
      public static int colorGray = 2131034167;
      public static int colorPrimary = 2131034168;
      public static int colorPrimaryDark = 2131034169;
      public static int colorWhite = 2131034170;

      private color() {
      }
   }

   public static final class drawable {
      public static int apps = 2131165305;
      public static int back = 2131165308;
      public static int back2 = 2131165309;
      public static int back3 = 2131165310;
      public static int back_b1 = 2131165311;
      public static int back_b2 = 2131165312;
      public static int back_b3 = 2131165313;
      public static int back_b4 = 2131165314;
      public static int bg = 2131165315;
      public static int bg_border = 2131165316;
      public static int bg_gray_rounded = 2131165317;
      public static int bg_white_rounded = 2131165318;
      public static int cloud = 2131165328;
      public static int ic_calender = 2131165357;
      public static int ic_egg = 2131165360;
      public static int ic_notification = 2131165369;
      public static int logo = 2131165372;
      public static int magazine = 2131165385;
      public static int nurse = 2131165446;
      public static int pic = 2131165447;
      public static int share = 2131165449;
      public static int splash = 2131165450;

      private drawable() {
      }
   }

   public static final class font {
      public static int elmessiri_medium = 2131230720;

      private font() {
      }
   }

   public static final class id {
      public static int action_dev = 2131296323;
      public static int adView = 2131296334;
      public static int adView2 = 2131296335;
      public static int adView5 = 2131296336;
      public static int app1 = 2131296349;
      public static int app2 = 2131296350;
      public static int app3 = 2131296351;
      public static int app4 = 2131296352;
      public static int art = 2131296354;
      public static int blooding = 2131296372;
      public static int calc = 2131296387;
      public static int card_view_change_date = 2131296393;
      public static int changeDateLyt = 2131296403;
      public static int chooseDateLayout = 2131296406;
      public static int cycle = 2131296432;
      public static int dateEditText = 2131296434;
      public static int dayCount = 2131296436;
      public static int dynamicArcView = 2131296465;
      public static int dynamicArcViewGreen = 2131296466;
      public static int eggLyt = 2131296473;
      public static int endDate = 2131296477;
      public static int endLyt = 2131296478;
      public static int endText = 2131296479;
      public static int icon_calender = 2131296520;
      public static int imageView3 = 2131296527;
      public static int lastPeriodTv = 2131296543;
      public static int others = 2131296654;
      public static int ovlAllLyt = 2131296658;
      public static int ovlEndDate = 2131296659;
      public static int ovlEndLyt = 2131296660;
      public static int ovlExitDate = 2131296661;
      public static int ovlExitLyt = 2131296662;
      public static int ovlStartDate = 2131296663;
      public static int ovlStartLyt = 2131296664;
      public static int pregnancyChangeDate = 2131296680;
      public static int row4 = 2131296695;
      public static int spacer = 2131296736;
      public static int splash = 2131296738;
      public static int stLyt = 2131296748;
      public static int startDate = 2131296751;
      public static int startText = 2131296753;
      public static int still = 2131296759;
      public static int textView3 = 2131296786;
      public static int textView4 = 2131296787;
      public static int textView5 = 2131296788;
      public static int textView6 = 2131296789;
      public static int textView7 = 2131296790;
      public static int textView8 = 2131296791;
      public static int textView9 = 2131296792;
      public static int textViewDay = 2131296793;
      public static int todayCountLyt = 2131296807;
      public static int todayCountText = 2131296808;
      public static int todayDate = 2131296809;
      public static int toolbar_title = 2131296811;
      public static int yourCurrentDay = 2131296847;
      public static int yourCurrentDayLyt = 2131296848;

      private id() {
      }
   }

   public static final class layout {
      public static int activity_main = 2131492892;
      public static int activity_result = 2131492893;
      public static int activity_splash = 2131492894;
      public static int custom_toolbar = 2131492903;
      public static int deatails = 2131492904;

      private layout() {
      }
   }

   public static final class menu {
      public static int menu_main = 2131623936;

      private menu() {
      }
   }

   public static final class mipmap {
      public static int ic_launcher = 2131689472;
      public static int ic_launcher_round = 2131689473;

      private mipmap() {
      }
   }

   public static final class string {
      public static int _15 = 2131886080;
      public static int app_name = 2131886109;
      public static int date_form = 2131886141;
      public static int day = 2131886142;
      public static int day_is = 2131886143;
      public static int days_calc = 2131886144;
      public static int default_web_client_id = 2131886145;
      public static int firebase_database_url = 2131886155;
      public static int gcm_defaultSenderId = 2131886156;
      public static int google_api_key = 2131886157;
      public static int google_app_id = 2131886158;
      public static int google_crash_reporting_api_key = 2131886159;
      public static int google_storage_bucket = 2131886160;
      public static int inform = 2131886163;
      public static int input_date = 2131886164;
      public static int mgala = 2131886204;
      public static int month = 2131886207;
      public static int not_now = 2131886273;
      public static int note_28_day = 2131886274;
      public static int note_input_blood_days = 2131886275;
      public static int note_input_duration = 2131886276;
      public static int other_apps = 2131886287;
      public static int other_dev = 2131886288;
      public static int project_id = 2131886294;
      public static int remaining = 2131886295;
      public static int remaining_days = 2131886296;
      public static int share = 2131886308;
      public static int tittle1 = 2131886312;
      public static int un_regular_calc = 2131886313;
      public static int update = 2131886314;
      public static int year = 2131886316;
      public static int your_current_days = 2131886317;

      private string() {
      }
   }

   public static final class style {
      public static int AppTheme = 2131951627;

      private style() {
      }
   }
}
