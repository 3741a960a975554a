package v2.ui.base;

import whatsappstatus.activity.BaseActivity;

/** Base of the v2 screens; its static onClickButtonFirebaseAnalytics is BaseActivity's. */
public class SuperActivity extends BaseActivity {
}
