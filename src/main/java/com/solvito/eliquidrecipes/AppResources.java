/*
 * Maps names to fixed int values through one nested holder, AppResources.ViewIds, which has no
 * methods, so callers read its static fields directly. The 587 names are declared in
 * case-sensitive character order, and their values climb by one along that order, from 2131230720
 * for ALT up to 2131231306 for za. Most fields get their value in the declaration itself. The rest
 * are blank finals that the static initializer at the end of ViewIds fills in when the class is
 * first initialized. Only the fields with inline values are constant expressions in the Java
 * sense, and that decides where each name may be used.
 */
package com.solvito.eliquidrecipes;

/**
 * Outer holder with no fields or methods of its own; final keeps it from being subclassed, and
 * every value lives in the nested ViewIds class.
 */
public final class AppResources {
    /**
     * Static nested class, so its fields are read as AppResources.ViewIds.name without any
     * AppResources instance. It is initialized apart from the outer class. Reading an inline
     * constant such as add does not initialize ViewIds at all. Reading a blank final such as
     * addCatalog does initialize it, so the static block below runs first and the value is already
     * set when the read completes.
     */
    public static final class ViewIds {
        /**
         * Uppercase letters have lower character codes than lowercase ones, so these six all-caps
         * names lead the list and take the lowest values, 2131230720 through 2131230725.
         */
        public static final int ALT = 2131230720;
        public static final int CTRL = 2131230721;
        public static final int FUNCTION = 2131230722;
        public static final int META = 2131230723;
        public static final int SHIFT = 2131230724;
        public static final int SYM = 2131230725;
        /**
         * Values run in steps of one in declaration order, so a name's value follows from its
         * neighbours: about is 2131230726 because SYM just above it is 2131230725.
         */
        public static final int about = 2131230726;
        public static final int accessibility_action_clickable_span = 2131230727;
        /**
         * The numeric suffixes sort as text, not as numbers. A shorter name that is a prefix of a
         * longer one comes first, so _1 is followed by _10 through _19, and only then by _2 at
         * 2131230740, one above _19 at 2131230739.
         */
        public static final int accessibility_custom_action_0 = 2131230728;
        public static final int accessibility_custom_action_1 = 2131230729;
        public static final int accessibility_custom_action_10 = 2131230730;
        public static final int accessibility_custom_action_11 = 2131230731;
        public static final int accessibility_custom_action_12 = 2131230732;
        public static final int accessibility_custom_action_13 = 2131230733;
        public static final int accessibility_custom_action_14 = 2131230734;
        public static final int accessibility_custom_action_15 = 2131230735;
        public static final int accessibility_custom_action_16 = 2131230736;
        public static final int accessibility_custom_action_17 = 2131230737;
        public static final int accessibility_custom_action_18 = 2131230738;
        public static final int accessibility_custom_action_19 = 2131230739;
        /**
         * _2 sits before _20 for the same prefix rule. Likewise _3 comes after _29 at 2131230750
         * and before _30 and _31, while _4 through _9 follow in plain digit order because no
         * two-digit suffix starts with those digits.
         */
        public static final int accessibility_custom_action_2 = 2131230740;
        public static final int accessibility_custom_action_20 = 2131230741;
        public static final int accessibility_custom_action_21 = 2131230742;
        public static final int accessibility_custom_action_22 = 2131230743;
        public static final int accessibility_custom_action_23 = 2131230744;
        public static final int accessibility_custom_action_24 = 2131230745;
        public static final int accessibility_custom_action_25 = 2131230746;
        public static final int accessibility_custom_action_26 = 2131230747;
        public static final int accessibility_custom_action_27 = 2131230748;
        public static final int accessibility_custom_action_28 = 2131230749;
        public static final int accessibility_custom_action_29 = 2131230750;
        public static final int accessibility_custom_action_3 = 2131230751;
        public static final int accessibility_custom_action_30 = 2131230752;
        public static final int accessibility_custom_action_31 = 2131230753;
        public static final int accessibility_custom_action_4 = 2131230754;
        public static final int accessibility_custom_action_5 = 2131230755;
        public static final int accessibility_custom_action_6 = 2131230756;
        public static final int accessibility_custom_action_7 = 2131230757;
        public static final int accessibility_custom_action_8 = 2131230758;
        public static final int accessibility_custom_action_9 = 2131230759;
        /**
         * action0 precedes action_bar because the digit 0 has a lower character code than the
         * underscore. The action_ names after it keep climbing by one up to action_text at
         * 2131230777.
         */
        public static final int action0 = 2131230760;
        public static final int action_bar = 2131230761;
        public static final int action_bar_activity_content = 2131230762;
        public static final int action_bar_container = 2131230763;
        public static final int action_bar_root = 2131230764;
        public static final int action_bar_spinner = 2131230765;
        public static final int action_bar_subtitle = 2131230766;
        public static final int action_bar_title = 2131230767;
        public static final int action_container = 2131230768;
        public static final int action_context_bar = 2131230769;
        public static final int action_divider = 2131230770;
        public static final int action_image = 2131230771;
        public static final int action_menu_divider = 2131230772;
        public static final int action_menu_presenter = 2131230773;
        public static final int action_mode_bar = 2131230774;
        public static final int action_mode_bar_stub = 2131230775;
        public static final int action_mode_close_button = 2131230776;
        public static final int action_text = 2131230777;
        /**
         * actions and actionsDivider come after every action_ name because the letter s sorts
         * above the underscore. actionsDivider follows actions because it is the longer string
         * with the same start.
         */
        public static final int actions = 2131230778;
        public static final int actionsDivider = 2131230779;
        /**
         * First field without an initializer. activated is a blank final that the static block
         * sets to 2131230780. Together with activity at 2131230781, it fills the gap between
         * actionsDivider at 2131230779 and activity_chooser_view_content at 2131230782. It is not
         * a constant variable, so it cannot appear as a switch case label or an annotation value,
         * unlike its neighbours that have inline values.
         */
        public static final int activated;
        public static final int activity;
        public static final int activity_chooser_view_content = 2131230782;
        /**
         * adView gets 2131230783 and ad_view_native gets 2131230784, both from the static block.
         * Their order comes from the uppercase V sorting below the underscore.
         */
        public static final int adView;
        public static final int ad_view_native;
        /**
         * add at 2131230785 is followed by addCatalog and addComment, which the static block sets
         * to 2131230786 and 2131230787, and then by add_flavor at 2131230788. The camel-case names
         * come first because uppercase C sorts below the underscore.
         */
        public static final int add = 2131230785;
        public static final int addCatalog;
        public static final int addComment;
        public static final int add_flavor = 2131230788;
        public static final int add_manufacturer = 2131230789;
        public static final int address;
        public static final int adjust_height = 2131230791;
        public static final int adjust_width = 2131230792;
        public static final int alertTitle = 2131230793;
        /**
         * alerts gets 2131230794 from the static block, exactly one below alerts_container,
         * because the shorter name with the same start sorts first.
         */
        public static final int alerts;
        public static final int alerts_container = 2131230795;
        public static final int all = 2131230796;
        public static final int always = 2131230797;
        public static final int amount;
        public static final int appbar = 2131230799;
        public static final int appearance;
        public static final int appearance_container = 2131230801;
        public static final int apply = 2131230802;
        /**
         * asDefault, set in the static block to 2131230803, precedes async at 2131230804 because
         * uppercase D sorts below lowercase y.
         */
        public static final int asDefault;
        public static final int async = 2131230804;
        public static final int authorAvatar;
        public static final int authorContainer;
        public static final int authorName;
        public static final int auto = 2131230808;
        public static final int auto_preset_container = 2131230809;
        /**
         * az at 2131230810 closes the names starting with a, and back at 2131230811 opens the b
         * names.
         */
        public static final int az = 2131230810;
        public static final int back;
        public static final int base;
        /**
         * baseAmounts has an inline value, 2131230813, while base before it and baseContainer
         * after it are blank finals. Because both forms are mixed in one run, a case label can use
         * baseAmounts but cannot use its neighbours.
         */
        public static final int baseAmounts = 2131230813;
        public static final int baseContainer;
        public static final int baseData;
        public static final int baseDivider;
        public static final int baseHeader;
        public static final int baseOneShotAmounts = 2131230818;
        public static final int baseTotal;
        /**
         * beginning at 2131230820 follows baseTotal at 2131230819 because the second letters
         * decide the order and e sorts above a.
         */
        public static final int beginning = 2131230820;
        public static final int blocking = 2131230821;
        public static final int bottle;
        public static final int bottleFill;
        public static final int bottle_progress;
        /**
         * bottom comes after bottle_progress because the fifth characters, l and o, already decide
         * the order before any suffix is compared.
         */
        public static final int bottom = 2131230825;
        public static final int browser_actions_header_text = 2131230826;
        public static final int browser_actions_menu_item_icon = 2131230827;
        public static final int browser_actions_menu_item_text = 2131230828;
        public static final int browser_actions_menu_items = 2131230829;
        public static final int browser_actions_menu_view = 2131230830;
        public static final int buttonPanel = 2131230831;
        public static final int buttonSend;
        public static final int buyButton;
        public static final int by_all = 2131230834;
        /**
         * cLayout opens the c names at 2131230835. Its uppercase L sorts below any lowercase
         * second letter, which puts it ahead of cancel_action at 2131230836.
         */
        public static final int cLayout = 2131230835;
        public static final int cancel_action = 2131230836;
        /**
         * card1 to card4 are consecutive blank finals from 2131230837 to 2131230840, all set in
         * the static block.
         */
        public static final int card1;
        public static final int card2;
        public static final int card3;
        public static final int card4;
        public static final int catalogActions;
        public static final int catalogName;
        public static final int catalogPanel = 2131230843;
        public static final int catalogPath;
        public static final int catalogs = 2131230845;
        public static final int categories;
        public static final int categoriesContainer;
        public static final int categoriesSelect;
        /**
         * category has an inline value, 2131230849, and comes after the three categories names
         * because at the first differing character i sorts below y.
         */
        public static final int category = 2131230849;
        public static final int center = 2131230850;
        public static final int center_horizontal = 2131230851;
        public static final int center_vertical = 2131230852;
        public static final int changePhoto;
        public static final int checkbox;
        public static final int checked = 2131230855;
        public static final int chip_group = 2131230856;
        public static final int chronometer = 2131230857;
        public static final int circle = 2131230858;
        /**
         * click is a blank final at 2131230859, between circle and clip_horizontal. clic sorts
         * before clip because c is below p.
         */
        public static final int click;
        public static final int clip_horizontal = 2131230860;
        public static final int clip_vertical = 2131230861;
        public static final int collapseActionView = 2131230862;
        public static final int color = 2131230863;
        public static final int colorsContainer;
        public static final int comment = 2131230865;
        public static final int comments;
        public static final int comments_container = 2131230867;
        /**
         * container, 2131230868 from the static block, precedes content at 2131230869 because the
         * fifth letters a and e decide the order.
         */
        public static final int container;
        public static final int content = 2131230869;
        public static final int contentPanel = 2131230870;
        public static final int coordinator = 2131230871;
        public static final int ctlLayout;
        public static final int custom = 2131230873;
        public static final int customPanel = 2131230874;
        public static final int cut = 2131230875;
        public static final int dark = 2131230876;
        /**
         * dataSheet, date and days are consecutive blank finals from 2131230877 to 2131230879.
         * data sorts before date because a is below e, and date sorts before days because t is
         * below y.
         */
        public static final int dataSheet;
        public static final int date;
        public static final int days;
        public static final int decor_content_parent = 2131230880;
        public static final int default_activity_button = 2131230881;
        public static final int deleteComment;
        public static final int description;
        public static final int design_bottom_sheet = 2131230884;
        public static final int design_menu_item_action_area = 2131230885;
        public static final int design_menu_item_action_area_stub = 2131230886;
        public static final int design_menu_item_text = 2131230887;
        public static final int design_navigation_view = 2131230888;
        public static final int device_store = 2131230889;
        public static final int dialog_button = 2131230890;
        public static final int disableHome = 2131230891;
        public static final int distance;
        public static final int diy_store = 2131230893;
        public static final int doneButton;
        public static final int drawer;
        public static final int drawerLayout;
        /**
         * drop at 2131230897 and dropper at 2131230898 are followed by dropperData and dropperFill
         * from the static block, then drops and dropsPerMl, then drops_container at 2131230903.
         * Each shorter prefix comes first, and camel-case suffixes come before the underscore
         * suffix.
         */
        public static final int drop = 2131230897;
        public static final int dropper = 2131230898;
        public static final int dropperData;
        public static final int dropperFill;
        public static final int drops;
        public static final int dropsPerMl;
        public static final int drops_container = 2131230903;
        public static final int east = 2131230904;
        public static final int edit;
        public static final int edit_query = 2131230906;
        public static final int email;
        public static final int emptyView;
        public static final int end = 2131230909;
        public static final int end_padder = 2131230910;
        public static final int enterAlways = 2131230911;
        public static final int enterAlwaysCollapsed = 2131230912;
        public static final int exitUntilCollapsed = 2131230913;
        public static final int expand_activities_button = 2131230914;
        public static final int expanded_menu = 2131230915;
        /**
         * extraDivider, fab and fab_common form a run of blank finals from 2131230916 to
         * 2131230918, set in the static block.
         */
        public static final int extraDivider;
        public static final int fab;
        public static final int fab_common;
        public static final int facebook = 2131230919;
        public static final int fade = 2131230920;
        public static final int faq;
        public static final int favorite;
        public static final int favoriteContainer;
        public static final int favorite_recipes = 2131230924;
        public static final int favorites;
        public static final int featureDescription;
        public static final int featureImage = 2131230927;
        public static final int featureName;
        public static final int features = 2131230929;
        public static final int feed = 2131230930;
        public static final int feedback = 2131230931;
        public static final int feedback_group = 2131230932;
        public static final int fill = 2131230933;
        public static final int fill_horizontal = 2131230934;
        public static final int fill_vertical = 2131230935;
        public static final int filled = 2131230936;
        public static final int filter;
        public static final int filterItem = 2131230938;
        public static final int filter_categories = 2131230939;
        public static final int filter_chip = 2131230940;
        public static final int filter_steeping = 2131230941;
        public static final int fixed = 2131230942;
        /**
         * flavor is the first of nine consecutive blank finals, 2131230943 to 2131230951, which
         * runs through flavor_vg. flavors at 2131230952 comes after all of them because lowercase
         * s sorts above the uppercase A, N and T and above the underscore.
         */
        public static final int flavor;
        public static final int flavorAmountDp;
        public static final int flavorAmountMg;
        public static final int flavorAmountMl;
        public static final int flavorAmountPercent;
        public static final int flavorName;
        public static final int flavorTotal;
        /**
         * flavor_pg and flavor_vg follow every camel-case flavor name because the underscore sorts
         * above uppercase letters.
         */
        public static final int flavor_pg;
        public static final int flavor_vg;
        public static final int flavors = 2131230952;
        public static final int flavorsCategoryContainer;
        public static final int flavorsColorContainer;
        public static final int flavorsContainer;
        public static final int flavorsDescription = 2131230956;
        public static final int flavors_store = 2131230957;
        /**
         * follow through followsContainer are blank finals from 2131230958 to 2131230962. The
         * inline forever at 2131230963 resumes right after them.
         */
        public static final int follow;
        public static final int followers;
        public static final int followersContainer;
        public static final int follows;
        public static final int followsContainer;
        public static final int forever = 2131230963;
        public static final int fork = 2131230964;
        public static final int forkContainer = 2131230965;
        public static final int forked;
        public static final int form;
        public static final int fragment_container = 2131230968;
        public static final int frame;
        public static final int ghost_view = 2131230970;
        /**
         * gramms at 2131230971 precedes the grams names because m sorts below s.
         * grams_flavor_per_ml at 2131230976 is the last blank final of the group and sorts before
         * grams_flavors at 2131230977 because the underscore is below s. The inline grams_ names
         * then run up to grams_water at 2131230981.
         */
        public static final int gramms;
        public static final int gramsNicotinePerMl;
        public static final int gramsPgPerMl;
        public static final int gramsVgPerMl;
        public static final int gramsWaterPerMl;
        public static final int grams_flavor_per_ml;
        public static final int grams_flavors = 2131230977;
        public static final int grams_nicotine = 2131230978;
        public static final int grams_pg = 2131230979;
        public static final int grams_vg = 2131230980;
        public static final int grams_water = 2131230981;
        public static final int grant = 2131230982;
        public static final int group_divider = 2131230983;
        public static final int guide = 2131230984;
        public static final int guides;
        public static final int header;
        public static final int home = 2131230987;
        public static final int homeAsUp = 2131230988;
        public static final int horizontal = 2131230989;
        public static final int hybrid = 2131230990;
        public static final int icon = 2131230991;
        public static final int iconCatalog;
        public static final int icon_group = 2131230993;
        public static final int icon_only = 2131230994;
        public static final int ifRoom = 2131230995;
        public static final int image = 2131230996;
        public static final int info = 2131230997;
        public static final int input;
        public static final int italic = 2131230999;
        public static final int item_apply = 2131231000;
        public static final int item_delete = 2131231001;
        public static final int item_edit = 2131231002;
        public static final int item_move = 2131231003;
        public static final int item_save = 2131231004;
        public static final int item_save_as = 2131231005;
        public static final int item_touch_helper_previous_elevation = 2131231006;
        public static final int juice_store = 2131231007;
        public static final int labelPg = 2131231008;
        public static final int labelVg = 2131231009;
        public static final int labeled = 2131231010;
        /**
         * language is a blank final at 2131231011, between labeled and largeLabel, because n sorts
         * below r at the third letter.
         */
        public static final int language;
        public static final int largeLabel = 2131231012;
        public static final int learnMore;
        public static final int left = 2131231014;
        public static final int leftView;
        public static final int light = 2131231016;
        /**
         * line1 at 2131231017 is followed directly by line3 at 2131231018. No name falls between
         * them, so their values are adjacent.
         */
        public static final int line1 = 2131231017;
        public static final int line3 = 2131231018;
        public static final int list;
        public static final int listMode = 2131231020;
        public static final int list_item = 2131231021;
        public static final int loadingProgress;
        public static final int loadingView;
        public static final int lock;
        public static final int login = 2131231025;
        public static final int logout = 2131231026;
        public static final int manage = 2131231027;
        /**
         * manifacturers_container at 2131231028 sorts before the manual and manufacturer names
         * because i is below u. manufacturers at 2131231034 comes after every camel-case
         * manufacturer name because lowercase s is above uppercase letters.
         */
        public static final int manifacturers_container = 2131231028;
        public static final int manualLocation;
        public static final int manufacturerCountry;
        public static final int manufacturerImage;
        public static final int manufacturerName;
        public static final int manufacturerSite;
        public static final int manufacturers = 2131231034;
        public static final int map;
        public static final int mapContainer;
        public static final int marker;
        public static final int masked = 2131231038;
        public static final int media_actions = 2131231039;
        public static final int menu = 2131231040;
        public static final int menu_bottom = 2131231041;
        public static final int message;
        public static final int messageView;
        /**
         * mg gets 2131231044 from the static block and sorts before middle at 2131231045 because g
         * is below i.
         */
        public static final int mg;
        public static final int middle = 2131231045;
        public static final int mini = 2131231046;
        public static final int mix = 2131231047;
        public static final int mixOneShot = 2131231048;
        public static final int mixWith;
        public static final int mixed = 2131231050;
        public static final int ml;
        public static final int moveToParent = 2131231052;
        public static final int moveToRoot = 2131231053;
        public static final int moveToTrash = 2131231054;
        /**
         * The mtrl_ names follow moveToTrash because t sorts above o at the second letter, and
         * multiply at 2131231057 follows them because t is below u.
         */
        public static final int mtrl_child_content_container = 2131231055;
        public static final int mtrl_internal_children_alpha_tag = 2131231056;
        public static final int multiply = 2131231057;
        public static final int myLocationButton;
        public static final int my_recipes = 2131231059;
        public static final int name;
        public static final int navView;
        public static final int navViewRight;
        public static final int navigation_header_container = 2131231063;
        public static final int never = 2131231064;
        public static final int next_button = 2131231065;
        /**
         * nicotine, nicotinePgVg and nicotineStrength are blank finals from 2131231066 to
         * 2131231068. The inline none resumes at 2131231069.
         */
        public static final int nicotine;
        public static final int nicotinePgVg;
        public static final int nicotineStrength;
        public static final int none = 2131231069;
        public static final int norm_container = 2131231070;
        public static final int normal = 2131231071;
        /**
         * normalize_auto_container at 2131231072 precedes normalizer at 2131231073 because the
         * underscore sorts below r. normalizer precedes north at 2131231074 because m is below t.
         */
        public static final int normalize_auto_container = 2131231072;
        public static final int normalizer;
        public static final int north = 2131231074;
        public static final int note;
        public static final int noteContainer;
        public static final int notification_background = 2131231077;
        public static final int notification_main_column = 2131231078;
        public static final int notification_main_column_container = 2131231079;
        public static final int notifications = 2131231080;
        public static final int notifications_container = 2131231081;
        public static final int off = 2131231082;
        public static final int offline;
        public static final int on = 2131231084;
        public static final int oneShotTotal;
        public static final int one_shot = 2131231086;
        /**
         * Each theme option is a blank final paired with an inline _img name one above it:
         * option_dark_theme is 2131231087 and option_dark_theme_img is 2131231088, and the light
         * pair is 2131231089 and 2131231090.
         */
        public static final int option_dark_theme;
        public static final int option_dark_theme_img = 2131231088;
        public static final int option_light_theme;
        public static final int option_light_theme_img = 2131231090;
        public static final int options;
        public static final int outline = 2131231092;
        public static final int pageIndicatorView = 2131231093;
        public static final int parallax = 2131231094;
        public static final int parentPanel = 2131231095;
        public static final int parentPath;
        public static final int parent_matrix = 2131231097;
        public static final int parent_type_icon = 2131231098;
        public static final int people;
        public static final int permissions;
        /**
         * pg, pgVg and pgVgOneShot are blank finals from 2131231101 to 2131231103. The inline pin
         * follows at 2131231104.
         */
        public static final int pg;
        public static final int pgVg;
        public static final int pgVgOneShot;
        public static final int pin = 2131231104;
        public static final int placeholder;
        public static final int places = 2131231106;
        public static final int preferredValue;
        public static final int preset = 2131231108;
        public static final int presetName;
        public static final int presets;
        public static final int presets_container = 2131231111;
        public static final int privateRecipe;
        public static final int progress = 2131231113;
        public static final int progress_circular = 2131231114;
        public static final int progress_horizontal = 2131231115;
        /**
         * progressbar and its two camel-case variants, 2131231116 to 2131231118, come after
         * progress_horizontal at 2131231115 because the underscore sorts below lowercase b.
         */
        public static final int progressbar;
        public static final int progressbarEmail;
        public static final int progressbarName;
        public static final int radio = 2131231119;
        public static final int ratingBar;
        public static final int recipeControls;
        public static final int recipeDetails;
        public static final int recipeExtra;
        public static final int recipeName;
        public static final int recipes;
        public static final int recipesTitle;
        public static final int recipes_container = 2131231127;
        public static final int rectangle = 2131231128;
        public static final int refreshLayout;
        public static final int relations;
        public static final int reset = 2131231131;
        public static final int resetPasswordButton;
        public static final int reset_password = 2131231133;
        public static final int right = 2131231134;
        /**
         * right1 to right3, 2131231135 to 2131231137, come before right_icon and right_side
         * because digits sort below the underscore.
         */
        public static final int right1;
        public static final int right2;
        public static final int right3;
        public static final int right_icon = 2131231138;
        public static final int right_side = 2131231139;
        public static final int root;
        public static final int rounded = 2131231141;
        public static final int satellite = 2131231142;
        public static final int save_image_matrix = 2131231143;
        public static final int save_non_transition_alpha = 2131231144;
        public static final int save_scale_type = 2131231145;
        public static final int scale = 2131231146;
        public static final int scale_down = 2131231147;
        /**
         * score, scoreContainer and scores are blank finals from 2131231148 to 2131231150.
         * scores_container takes 2131231151 inline, so the run mixes both kinds of declaration.
         */
        public static final int score;
        public static final int scoreContainer;
        public static final int scores;
        public static final int scores_container = 2131231151;
        public static final int screen = 2131231152;
        public static final int scroll;
        public static final int scrollIndicatorDown = 2131231154;
        public static final int scrollIndicatorUp = 2131231155;
        public static final int scrollView = 2131231156;
        public static final int scrollable = 2131231157;
        /**
         * search is a blank final at 2131231158, while every search_ name after it has an inline
         * value up to search_voice_btn at 2131231168.
         */
        public static final int search;
        public static final int search_badge = 2131231159;
        public static final int search_bar = 2131231160;
        public static final int search_button = 2131231161;
        public static final int search_close_btn = 2131231162;
        public static final int search_edit_frame = 2131231163;
        public static final int search_go_btn = 2131231164;
        public static final int search_mag_icon = 2131231165;
        public static final int search_plate = 2131231166;
        public static final int search_src_text = 2131231167;
        public static final int search_voice_btn = 2131231168;
        public static final int security_code = 2131231169;
        /**
         * The two seekbar names, 2131231170 and 2131231171, precede selectCategory at 2131231172
         * because e sorts below l at the third letter.
         */
        public static final int seekbarPgVg;
        public static final int seekbarPgVgNicotine;
        public static final int selectCategory;
        public static final int selectSteeping;
        public static final int select_dialog_listview = 2131231174;
        public static final int selected = 2131231175;
        public static final int send;
        public static final int settingDescription;
        public static final int settings;
        public static final int settingsName;
        public static final int share = 2131231180;
        public static final int shareContainer = 2131231181;
        public static final int share_footer;
        public static final int share_title;
        public static final int shortcut = 2131231184;
        public static final int showCustom = 2131231185;
        public static final int showForksSwitch;
        public static final int showHome = 2131231187;
        public static final int showSingleSwitch;
        public static final int showTitle = 2131231189;
        public static final int signInButton;
        public static final int signUpButton;
        public static final int skip;
        public static final int slide = 2131231193;
        public static final int smallLabel = 2131231194;
        public static final int snackbar_action = 2131231195;
        public static final int snackbar_text = 2131231196;
        public static final int snap = 2131231197;
        public static final int snapMargins = 2131231198;
        /**
         * Five blank finals from 2131231199 to 2131231203, ordered by their suffixes Date,
         * Favorites, Name, Rating and UpdatedDate.
         */
        public static final int sortRadioByDate;
        public static final int sortRadioByFavorites;
        public static final int sortRadioByName;
        public static final int sortRadioByRating;
        public static final int sortRadioByUpdatedDate;
        public static final int south = 2131231204;
        public static final int spacer = 2131231205;
        public static final int split_action_bar = 2131231206;
        public static final int square = 2131231207;
        public static final int src_atop = 2131231208;
        public static final int src_in = 2131231209;
        public static final int src_over = 2131231210;
        public static final int standard = 2131231211;
        public static final int start = 2131231212;
        public static final int stash;
        public static final int status_bar_latest_event_content = 2131231214;
        public static final int steeping;
        public static final int steepingContainer;
        public static final int strength;
        public static final int stretch = 2131231218;
        public static final int submenuarrow = 2131231219;
        public static final int submit_area = 2131231220;
        public static final int support = 2131231221;
        public static final int swap = 2131231222;
        /**
         * Seven switch names in a row, 2131231223 to 2131231229, are all blank finals. swap at
         * 2131231222 precedes them because a sorts below i.
         */
        public static final int switchAsc;
        public static final int switchAutoPreset;
        public static final int switchFullscreen;
        public static final int switchNormalizer;
        public static final int switchPgVg;
        public static final int switchSetting;
        public static final int switchStash;
        /**
         * tabMode at 2131231230 and the tag_ names up to 2131231238 all have inline values.
         * tabMode comes first because b sorts below g.
         */
        public static final int tabMode = 2131231230;
        public static final int tag_accessibility_actions = 2131231231;
        public static final int tag_accessibility_clickable_spans = 2131231232;
        public static final int tag_accessibility_heading = 2131231233;
        public static final int tag_accessibility_pane_title = 2131231234;
        public static final int tag_screen_reader_focusable = 2131231235;
        public static final int tag_transition_group = 2131231236;
        public static final int tag_unhandled_key_event_manager = 2131231237;
        public static final int tag_unhandled_key_listeners = 2131231238;
        public static final int tasteImage;
        public static final int tasteName;
        public static final int tastes = 2131231241;
        public static final int terrain = 2131231242;
        public static final int text = 2131231243;
        public static final int text2 = 2131231244;
        public static final int textSpacerNoButtons = 2131231245;
        public static final int textSpacerNoTitle = 2131231246;
        public static final int textStart = 2131231247;
        public static final int text_input_password_toggle = 2131231248;
        public static final int textinput_counter = 2131231249;
        public static final int textinput_error = 2131231250;
        public static final int textinput_helper_text = 2131231251;
        public static final int thinWorm = 2131231252;
        public static final int time = 2131231253;
        public static final int title = 2131231254;
        public static final int titleDividerNoCustom = 2131231255;
        public static final int titleView;
        public static final int title_template = 2131231257;
        public static final int toolbar;
        public static final int top = 2131231259;
        public static final int topPanel = 2131231260;
        /**
         * tos and tosCheckbox, 2131231261 and 2131231262, are blank finals. tos_link at 2131231263
         * follows because uppercase C sorts below the underscore.
         */
        public static final int tos;
        public static final int tosCheckbox;
        public static final int tos_link = 2131231263;
        public static final int totalLiquid = 2131231264;
        public static final int totalLiquidValue;
        public static final int touch_outside = 2131231266;
        public static final int transition_current_scene = 2131231267;
        public static final int transition_layout_save = 2131231268;
        public static final int transition_position = 2131231269;
        public static final int transition_scene_layoutid_cache = 2131231270;
        public static final int transition_transform = 2131231271;
        /**
         * translateComment at 2131231272 and translate_comment at 2131231273 differ only in that
         * one character and still get distinct values. Only translate_comment is a constant
         * variable.
         */
        public static final int translateComment;
        public static final int translate_comment = 2131231273;
        public static final int triangle = 2131231274;
        public static final int twitter = 2131231275;
        public static final int unchecked = 2131231276;
        public static final int uniform = 2131231277;
        public static final int units;
        public static final int units_container = 2131231279;
        public static final int unlabeled = 2131231280;
        public static final int up = 2131231281;
        public static final int useLogo = 2131231282;
        /**
         * The six user names with camel-case suffixes, 2131231283 to 2131231288, are blank finals.
         * user_login at 2131231289 follows them because the underscore sorts above uppercase
         * letters.
         */
        public static final int userAvatar;
        public static final int userConfirmPass;
        public static final int userEmail;
        public static final int userMessage;
        public static final int userName;
        public static final int userPass;
        public static final int user_login = 2131231289;
        public static final int user_menu = 2131231290;
        public static final int vape_bar_store = 2131231291;
        public static final int version;
        public static final int vertical = 2131231293;
        public static final int vg;
        public static final int viewPager;
        public static final int view_offset_helper = 2131231296;
        public static final int visible = 2131231297;
        public static final int water;
        public static final int web = 2131231299;
        public static final int west = 2131231300;
        public static final int wide = 2131231301;
        public static final int withText = 2131231302;
        public static final int worm = 2131231303;
        public static final int wrap_content = 2131231304;
        /**
         * yandex is the last blank final, set to 2131231305 in the static block. za then closes
         * the list with the highest value, 2131231306.
         */
        public static final int yandex;
        public static final int za = 2131231306;

        static {
            // Each right-hand side is a literal, so the order of these statements has no effect on
            // the resulting values. Assigning one of these names a second time here, or leaving
            // one out, fails compilation.
            activated = 2131230780;
            activity = 2131230781;
            adView = 2131230783;
            ad_view_native = 2131230784;
            addCatalog = 2131230786;
            addComment = 2131230787;
            address = 2131230790;
            alerts = 2131230794;
            amount = 2131230798;
            appearance = 2131230800;
            asDefault = 2131230803;
            authorAvatar = 2131230805;
            authorContainer = 2131230806;
            authorName = 2131230807;
            back = 2131230811;
            base = 2131230812;
            baseContainer = 2131230814;
            baseData = 2131230815;
            baseDivider = 2131230816;
            baseHeader = 2131230817;
            baseTotal = 2131230819;
            bottle = 2131230822;
            bottleFill = 2131230823;
            bottle_progress = 2131230824;
            buttonSend = 2131230832;
            buyButton = 2131230833;
            card1 = 2131230837;
            card2 = 2131230838;
            card3 = 2131230839;
            card4 = 2131230840;
            catalogActions = 2131230841;
            catalogName = 2131230842;
            catalogPath = 2131230844;
            categories = 2131230846;
            categoriesContainer = 2131230847;
            categoriesSelect = 2131230848;
            changePhoto = 2131230853;
            checkbox = 2131230854;
            click = 2131230859;
            colorsContainer = 2131230864;
            comments = 2131230866;
            container = 2131230868;
            ctlLayout = 2131230872;
            dataSheet = 2131230877;
            date = 2131230878;
            days = 2131230879;
            deleteComment = 2131230882;
            description = 2131230883;
            distance = 2131230892;
            doneButton = 2131230894;
            drawer = 2131230895;
            drawerLayout = 2131230896;
            dropperData = 2131230899;
            dropperFill = 2131230900;
            drops = 2131230901;
            dropsPerMl = 2131230902;
            edit = 2131230905;
            email = 2131230907;
            emptyView = 2131230908;
            extraDivider = 2131230916;
            fab = 2131230917;
            fab_common = 2131230918;
            faq = 2131230921;
            favorite = 2131230922;
            favoriteContainer = 2131230923;
            favorites = 2131230925;
            featureDescription = 2131230926;
            featureName = 2131230928;
            filter = 2131230937;
            flavor = 2131230943;
            flavorAmountDp = 2131230944;
            flavorAmountMg = 2131230945;
            flavorAmountMl = 2131230946;
            flavorAmountPercent = 2131230947;
            flavorName = 2131230948;
            flavorTotal = 2131230949;
            flavor_pg = 2131230950;
            flavor_vg = 2131230951;
            flavorsCategoryContainer = 2131230953;
            flavorsColorContainer = 2131230954;
            flavorsContainer = 2131230955;
            follow = 2131230958;
            followers = 2131230959;
            followersContainer = 2131230960;
            follows = 2131230961;
            followsContainer = 2131230962;
            forked = 2131230966;
            form = 2131230967;
            frame = 2131230969;
            gramms = 2131230971;
            gramsNicotinePerMl = 2131230972;
            gramsPgPerMl = 2131230973;
            gramsVgPerMl = 2131230974;
            gramsWaterPerMl = 2131230975;
            grams_flavor_per_ml = 2131230976;
            guides = 2131230985;
            header = 2131230986;
            iconCatalog = 2131230992;
            input = 2131230998;
            language = 2131231011;
            learnMore = 2131231013;
            leftView = 2131231015;
            list = 2131231019;
            loadingProgress = 2131231022;
            loadingView = 2131231023;
            lock = 2131231024;
            manualLocation = 2131231029;
            manufacturerCountry = 2131231030;
            manufacturerImage = 2131231031;
            manufacturerName = 2131231032;
            manufacturerSite = 2131231033;
            map = 2131231035;
            mapContainer = 2131231036;
            marker = 2131231037;
            // message and messageView get 2131231042 and 2131231043, falling between menu_bottom
            // at 2131231041 and mg at 2131231044 in the declarations.
            message = 2131231042;
            messageView = 2131231043;
            mg = 2131231044;
            mixWith = 2131231049;
            ml = 2131231051;
            myLocationButton = 2131231058;
            name = 2131231060;
            navView = 2131231061;
            navViewRight = 2131231062;
            nicotine = 2131231066;
            nicotinePgVg = 2131231067;
            nicotineStrength = 2131231068;
            normalizer = 2131231073;
            note = 2131231075;
            noteContainer = 2131231076;
            offline = 2131231083;
            oneShotTotal = 2131231085;
            option_dark_theme = 2131231087;
            option_light_theme = 2131231089;
            options = 2131231091;
            parentPath = 2131231096;
            people = 2131231099;
            permissions = 2131231100;
            pg = 2131231101;
            pgVg = 2131231102;
            pgVgOneShot = 2131231103;
            placeholder = 2131231105;
            preferredValue = 2131231107;
            presetName = 2131231109;
            presets = 2131231110;
            privateRecipe = 2131231112;
            progressbar = 2131231116;
            progressbarEmail = 2131231117;
            progressbarName = 2131231118;
            ratingBar = 2131231120;
            recipeControls = 2131231121;
            recipeDetails = 2131231122;
            recipeExtra = 2131231123;
            recipeName = 2131231124;
            recipes = 2131231125;
            recipesTitle = 2131231126;
            refreshLayout = 2131231129;
            relations = 2131231130;
            resetPasswordButton = 2131231132;
            right1 = 2131231135;
            right2 = 2131231136;
            right3 = 2131231137;
            root = 2131231140;
            score = 2131231148;
            scoreContainer = 2131231149;
            scores = 2131231150;
            scroll = 2131231153;
            search = 2131231158;
            seekbarPgVg = 2131231170;
            seekbarPgVgNicotine = 2131231171;
            selectCategory = 2131231172;
            selectSteeping = 2131231173;
            send = 2131231176;
            settingDescription = 2131231177;
            settings = 2131231178;
            settingsName = 2131231179;
            share_footer = 2131231182;
            share_title = 2131231183;
            showForksSwitch = 2131231186;
            showSingleSwitch = 2131231188;
            signInButton = 2131231190;
            signUpButton = 2131231191;
            skip = 2131231192;
            sortRadioByDate = 2131231199;
            sortRadioByFavorites = 2131231200;
            sortRadioByName = 2131231201;
            sortRadioByRating = 2131231202;
            sortRadioByUpdatedDate = 2131231203;
            stash = 2131231213;
            steeping = 2131231215;
            steepingContainer = 2131231216;
            strength = 2131231217;
            switchAsc = 2131231223;
            switchAutoPreset = 2131231224;
            switchFullscreen = 2131231225;
            switchNormalizer = 2131231226;
            switchPgVg = 2131231227;
            switchSetting = 2131231228;
            switchStash = 2131231229;
            tasteImage = 2131231239;
            tasteName = 2131231240;
            titleView = 2131231256;
            toolbar = 2131231258;
            tos = 2131231261;
            tosCheckbox = 2131231262;
            totalLiquidValue = 2131231265;
            translateComment = 2131231272;
            units = 2131231278;
            userAvatar = 2131231283;
            userConfirmPass = 2131231284;
            userEmail = 2131231285;
            userMessage = 2131231286;
            userName = 2131231287;
            userPass = 2131231288;
            version = 2131231292;
            vg = 2131231294;
            viewPager = 2131231295;
            water = 2131231298;
            // The last assignment, one below za at 2131231306, which is declared with an inline
            // value.
            yandex = 2131231305;
        }
    }
}
