/*
 * Adapts the shared pairs-game activity for this app by writing its card limit and ad options into
 * static Settings.
 */
package biz.midevel.findpairs.vehicles;

import biz.midevel.findpairs.FindPairsMainActivity;
import biz.midevel.findpairs.Settings;

public class MainActivity extends FindPairsMainActivity {

    @Override
    public void initTheme() {
        Settings.MAXCARDS = 24;
        Settings.showAd = true;
        // Market link for an ad-free variant of the app.
        Settings.adfreeURL = "market://details?id=biz.midevel.findpairs.vehicles.noads";
    }
}
