/*
 * Robolectric tests for the home screen, MainActivity, plus the openFromHome helper that the other
 * activity tests use to get their screens. The helper clicks a home button, reads the intent the
 * click recorded, checks which class it targets and builds that activity with the same intent, so
 * its extras reach the new screen. The tests check the layout of the home screen and that every
 * conversion button leads to its own heading.
 */
package com.zenvemex.convertitall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the home screen, clicks a button and starts the activity that the click asked for. */
    static <T extends Activity> T openFromHome(int buttonId, Class<T> type) {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before the click.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(buttonId).performClick();
        // Robolectric does not launch the target itself; it only records the intent that
        // startActivity received.
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The assertion fails the calling test if the button opens a different class, which is why
        // callers need no check of their own.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent passes its extras, such as "UNIT", on to the new
        // activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void homeShowsTwentyFiveLabelledButtonsAndAnAdWithoutActionBar() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(home.getSupportActionBar().isShowing());
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);
        // Buttons are counted among the children of the inch button's parent, so a button placed
        // in another container would not be counted.
        ViewGroup list = (ViewGroup) home.findViewById(R.id.to_inch_button).getParent();
        int buttons = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof Button) {
                buttons++;
                assertFalse(((Button) list.getChildAt(i)).getText().toString().isEmpty());
            }
        }
        // The count is 25, one more than the 24 direction buttons listed in the next test.
        assertEquals(25, buttons);
    }

    @Test
    public void eachDirectionButtonOpensItsOwnConversionAndCurrencyButtonOpensCurrencies() {
        ConvertActivity kgToLbs = openFromHome(R.id.kg_to_lbs_button, ConvertActivity.class);
        assertEquals("kgToLbs", kgToLbs.getIntent().getStringExtra("UNIT"));

        int[] ids = {R.id.to_inch_button, R.id.to_cm_button, R.id.to_feet_button, R.id.to_meters_button,
                R.id.to_yards_button, R.id.yd_to_m_button, R.id.km_to_miles_button, R.id.miles_to_km_button,
                R.id.km_to_nauticmiles_button, R.id.nauticmiles_to_km_button, R.id.celcius_to_fahrenheit_button,
                R.id.fahrenheit_to_celcius_button, R.id.g_to_oz_button, R.id.oz_to_g_button, R.id.kg_to_lbs_button,
                R.id.lbs_to_kg_button, R.id.ml_to_oz_button, R.id.oz_to_ml_button, R.id.l_to_gl_button,
                R.id.gl_to_l_button, R.id.kmh_to_mph_button, R.id.mph_to_kmh_button, R.id.kmh_to_knots_button,
                R.id.knots_to_kmh_button};
        Set<String> headings = new HashSet<>();
        for (int id : ids) {
            ConvertActivity convert = openFromHome(id, ConvertActivity.class);
            String heading = ((TextView) convert.findViewById(R.id.convert_headline_textView)).getText().toString();
            // A heading of "Fehler" fails the test for that button.
            assertNotEquals("Fehler", heading);
            headings.add(heading);
        }
        // The set drops duplicates, so 24 entries prove that every button gives a distinct
        // heading.
        assertEquals(24, headings.size());

        // openFromHome itself asserts that the currency button targets CurrencyActivity.
        openFromHome(R.id.convert_currency_button, CurrencyActivity.class);
    }
}
