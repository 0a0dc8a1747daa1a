/*
 * Holds app-wide static values: string constants used as keys and screen names, plus mutable
 * counters and the screen size. AdScreen.setScreenSize fills in the size in pixels and its tile
 * holders read it. Width and height stay 0 until that runs.
 */
package commonclasses;

public  class Appdata {

	public static final String MyPREFERENCES = "MyPreferences" ;
	public static final String APP_LOCK = "app_lock" ;
	public static final String FIRST_TIME_PASSWORD_SET_SCREEN = "first_time_password_set_screen" ;
	public static final String IS_PASSWORD_SET = "is_password_set" ;
	public static final String PASSWORD = "password" ;
	public static final String NUM_OF_TIMES_APP_OPENED = "num_of_times_app_opened" ;
	public static final String IS_RATED = "is_rated" ;
	public static int RateDialogVariable=0;
	public static final String SELECTED_PHOTO = "SELECTED_PHOTO" ;
	public static final String ANSWER = "answer" ;
	public static final String QUESTION_NUMBER = "question_number" ;
	public static final String PASSWORD_CHECK_SCREEN = "password_check_screen" ;
	public static final String PASSWORD_RECOVERY_SCREEN = "password_recovery_screen" ;
	public static final String PASSWORD_RECOVER_SET_SCREEN = "password_recover_set_screen" ;
	public static final String MAIN_SCREEN = "main_screen" ;
	public static final String SPLASH_SCREEN = "splash_screen" ;
	public static final String NEW_APP_INSTALL_DIALOG_BOX = "new_app_install_dialog_box" ;
	public static final String ALL_APPS = "all_apps" ;
	public static final String LOCKED = "locked" ;
	public static final String UNLOCKED = "unlocked" ;
	public static int screenwidth=0;
	public static int screenHeight=0;
	public static int adcounter=0;

	public static Appdata instance=null;
	/**
	 * Creates an Appdata when the public instance field is null and otherwise returns the stored
	 * one. The object holds no state of its own, since every other field is static.
	 */
	public static Appdata getInstance() {
		if(instance==null)
		{
			instance=new Appdata();
			return instance;
		}
		else {return instance;}
	}






}
