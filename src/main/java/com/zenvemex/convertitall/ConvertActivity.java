/*
 * Shows one unit conversion, chosen by the "UNIT" string extra of the launching intent. onCreate
 * reads that key once, sets a matching headline, and the button's click listener captures the same
 * key. Each click checks the text field, parses it into entryNumber, and runs a second switch on
 * the key. That switch multiplies or divides by a fixed factor, or applies an offset formula for
 * temperature, and writes a label plus the raw double into the result view. A key found in neither
 * switch gets the fixed fallback headline, both at start and on each valid click. A banner ad is
 * requested during onCreate, apart from the conversion.
 */
package com.zenvemex.convertitall;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ConvertActivity extends AppCompatActivity {
    /**
     * The button, input field and result label are looked up in onCreate and read later by the
     * click listener, so they must be assigned before any click can happen.
     */
    Button convertButton;
    EditText entry;
    TextView result;
    /**
     * Holds the last parsed input and is overwritten on every click whose text parses as a
     * number.
     */
    Double entryNumber;
    /**
     * The headline is set from the unit key at start, and the click listener's fallback branch
     * writes to it again.
     */
    TextView headText;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and the view lookups, as the AppCompat
        // base class requires.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert);
        // Assumes the theme supplies an action bar: getSupportActionBar returns null otherwise,
        // and the next call would then throw.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.converter_actionbar);

        //initialize Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback does nothing, so the banner request below goes out without
            // waiting for initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The layout must contain a view with id adView, and the request built here adds no extra
        // options.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //gets the data that was sent with the intent to know what unit should be converted
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with a "UNIT" string. getExtras returns null when
        // there are none, and switching on a null string throws NullPointerException. The value is
        // final so the click listener can capture it.
        final String unit = extras.getString("UNIT");

        // These lookups must follow setContentView, because before it findViewById returns null.
        convertButton = findViewById(R.id.convert_currency_button);
        entry = findViewById(R.id.entry_edit_text);
        result = findViewById(R.id.result_text_view);
        headText = findViewById(R.id.convert_headline_textView);

        // Keys here mirror those in the click listener's switch. Matching is exact and
        // case-sensitive, so "CmToInch" would fall through to default.
        switch (unit) {
            case "cmToInch":
                headText.setText(R.string.cm_to_inch);
                break;
            case "inchToCm":
                headText.setText(R.string.inch_to_cm);
                break;
            case "mToFt":
                headText.setText(R.string.m_to_ft);
                break;
            case "ftToM":
                headText.setText(R.string.ft_to_m);
                break;
            case "mToYd":
                headText.setText(R.string.m_to_yd);
                break;
            case "ydToM":
                headText.setText(R.string.yd_to_m);
                break;
            case "kmToMiles":
                headText.setText(R.string.km_to_miles);
                break;
            case "milesToKm":
                headText.setText(R.string.miles_to_km);
                break;
            case "kmToNauticMiles":
                headText.setText(R.string.km_to_nauticmiles);
                break;
            case "nauticMilesToKm":
                headText.setText(R.string.nauticmiles_to_km);
                break;
            case "celciusToFahrenheit":
                headText.setText(R.string.celcius_to_fahrenheit);
                break;
            case "fahrenheitToCelcius":
                headText.setText(R.string.fahrenheit_to_celcius);
                break;
            case "gToOz":
                headText.setText(R.string.g_to_oz);
                break;
            case "ozToG":
                headText.setText(R.string.oz_to_g);
                break;
            case "kgToLbs":
                headText.setText(R.string.kg_to_lbs);
                break;
            case "lbsToKg":
                headText.setText(R.string.lbs_to_kg);
                break;
            case "mlToOz":
                headText.setText(R.string.ml_to_oz);
                break;
            case "ozToMl":
                headText.setText(R.string.oz_to_ml);
                break;
            case "lToGl":
                headText.setText(R.string.l_to_gl);
                break;
            case "glToL":
                headText.setText(R.string.gl_to_l);
                break;
            case "kmhToMph":
                headText.setText(R.string.kmh_to_mph);
                break;
            case "mphToKmh":
                headText.setText(R.string.mph_to_kmh);
                break;
            case "kmhToKnots":
                headText.setText(R.string.kmh_to_knots);
                break;
            case "knotsToKmh":
                headText.setText(R.string.knots_to_kmh);
                break;

            // Any unknown key puts this fixed text in the headline. The click handler still parses
            // input for such a key but writes no result.
            default:
                headText.setText("Fehler");
                break;
        }

        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //checks if input field is empty and shows an error if it is
                if (entry.getText().toString().equals("")) {
                    // Empty input is rejected before parsing. setError marks the field and
                    // requestFocus moves the cursor there so the message is shown.
                    entry.setError(getString(R.string.enter_something));
                    entry.requestFocus();
                } else {
                    // The empty case is caught above; text that is still no number, such as "."
                    // or "-", gets the same error.
                    try {
                        // Double.parseDouble trims surrounding whitespace and also accepts forms
                        // such as "1e3" (1000.0), "Infinity" and "NaN", which then pass through
                        // the arithmetic unchanged.
                        entryNumber = Double.parseDouble(entry.getText().toString());
                    } catch (NumberFormatException e) {
                        entry.setError(getString(R.string.enter_something));
                        entry.requestFocus();
                        // Returning here leaves the result view and entryNumber as they were after
                        // the last good click.
                        return;
                    }

                    //calculation based on which operation is set via intent
                    switch (unit) {
                        // Each branch appends the raw double to the label by string concatenation,
                        // with no rounding: 5.08 cm gives 2.0, while 1 cm gives a long fraction
                        // near 0.3937. Each pair multiplies and divides by the same factor, so 2.0
                        // inches times 2.54 returns 5.08 cm.
                        case "cmToInch":
                            result.setText(getString(R.string.result_inches) + entryNumber / 2.54);
                            break;
                        case "inchToCm":
                            result.setText(getString(R.string.result_inch_to_cm) + entryNumber * 2.54);
                            break;
                        case "mToFt":
                            result.setText(getString(R.string.result_m_to_feet) + entryNumber * 3.28084);
                            break;
                        case "ftToM":
                            result.setText(getString(R.string.result_feet_to_meter) + entryNumber / 3.28084);
                            break;
                        case "mToYd":
                            result.setText(getString(R.string.result_meter_to_yards) + entryNumber * 1.09361);
                            break;
                        case "ydToM":
                            result.setText(getString(R.string.result_yards_to_meter) + entryNumber / 1.09361);
                            break;
                        case "kmToMiles":
                            // Miles use the factor 1.609, so 16.09 km yields about 10.0. The km/h
                            // and mph pair below reuses the same factor.
                            result.setText(getString(R.string.result_km_to_miles) + entryNumber / 1.609);
                            break;
                        case "milesToKm":
                            result.setText(getString(R.string.result_miles_to_km) + entryNumber * 1.609);
                            break;
                        case "kmToNauticMiles":
                            // Nautical miles and knots share the factor 1.852, so 3.704 km gives
                            // about 2.0.
                            result.setText(getString(R.string.result_km_to_nauticmiles) + entryNumber / 1.852);
                            break;
                        case "nauticMilesToKm":
                            result.setText(getString(R.string.result_nauticmiles_to_km) + entryNumber * 1.852);
                            break;
                        case "celciusToFahrenheit":
                            // Temperature needs an offset as well as a factor: 100 °C gives 100 *
                            // 1.8 + 32 = 212.0. The parentheses stop the + 32 from being
                            // concatenated onto the text as "32".
                            result.setText(getString(R.string.result_celcius_to_fahrenheit) + (entryNumber * 1.8 + 32));
                            break;
                        case "fahrenheitToCelcius":
                            // 0.55556 approximates 5/9, so results carry a small error: 212 °F
                            // gives 180 * 0.55556 = 100.0008 rather than 100.
                            result.setText(getString(R.string.result_fahrenheit_to_celcius) + ((entryNumber - 32) * 0.55556));
                            break;
                        case "gToOz":
                            // Mass ounces use 28.35 g, so 56.7 g gives about 2.0.
                            result.setText(getString(R.string.result_g_to_oz) + entryNumber / 28.35);
                            break;
                        case "ozToG":
                            result.setText(getString(R.string.result_oz_to_g) + entryNumber * 28.35);
                            break;
                        case "kgToLbs":
                            result.setText(getString(R.string.result_kg_to_lbs) + entryNumber * 2.20462);
                            break;
                        case "lbsToKg":
                            result.setText(getString(R.string.result_lbs_to_kg) + entryNumber / 2.20462);
                            break;
                        case "mlToOz":
                            // Fluid ounces use 29.5735 ml, a separate factor from the mass ounce
                            // above.
                            result.setText(getString(R.string.result_ml_to_oz) + entryNumber / 29.5735);
                            break;
                        case "ozToMl":
                            result.setText(getString(R.string.result_oz_to_ml) + entryNumber * 29.5735);
                            break;
                        case "lToGl":
                            // Gallons use 3.785411 l per gallon, so 7.570822 l gives about 2.0.
                            result.setText(getString(R.string.result_l_to_gl) + entryNumber / 3.785411);
                            break;
                        case "glToL":
                            result.setText(getString(R.string.result_gl_to_l) + entryNumber * 3.785411);
                            break;
                        case "kmhToMph":
                            result.setText(getString(R.string.result_kmh_to_mph) + entryNumber / 1.609);
                            break;
                        case "mphToKmh":
                            result.setText(getString(R.string.result_mph_to_kmh) + entryNumber * 1.609);
                            break;
                        case "kmhToKnots":
                            result.setText(getString(R.string.result_kmh_to_knots) + entryNumber / 1.852);
                            break;
                        case "knotsToKmh":
                            result.setText(getString(R.string.result_knots_to_kmh) + entryNumber * 1.852);
                            break;
                        // Reached only for keys the headline switch also missed. The headline is
                        // overwritten again and the result view is left untouched.
                        default:
                            headText.setText("Fehler");
                            break;
                    }
                }
            }
        });
    }
}
