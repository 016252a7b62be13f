/*
 * Serves as the app's main menu: it shows a banner ad and sends each unit-conversion button to one
 * shared conversion screen, while a separate button opens the currency screen. onCreate inflates
 * the layout, starts the ads SDK, loads the banner, then finds every button and attaches a
 * listener. The activity itself is the listener for the twenty-four unit buttons, and its onClick
 * turns the tapped button's id into a "UNIT" string extra. The currency button uses its own
 * anonymous listener instead. The "UNIT" key and its string values are how the conversion screen
 * is told which conversion to run.
 */
package com.zenvemex.convertitall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These fields stay null until onCreate assigns them. They only resolve after setContentView
     * has inflated activity_main.
     */
    Button cmToInchBtn, inchToCmBtn, kmToMilesBtn, milesToKmBtn, celciusToFahrenheitBtn, fahrenheitToCelciusBtn,
            gramToOunceBtn, ounceToGramBtn, kgToLbsBtn, lbsToKgBtn, mlToOzBtn, ozToMlBtn, literToGallonBtn,
            gallonToLiterBtn, kmhToMphBtn, mphToKmhBtn, kmhToKnotBtn, knotToKmhBtn, mToFtBtn, ftToMBtn, mToYdBtn,
            ydToMBtn, kmToNauticMileBtn, nauticMileToKmBtn, currenciesBtn;

    /**
     * Holds the banner view from the layout, which is given a single ad request in onCreate.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the layout has to come before any findViewById call below. Until it runs, the
        // view lookups have no hierarchy to search.
        setContentView(R.layout.activity_main);

        // Hides the action bar so the menu layout is shown without a title bar.
        getSupportActionBar().hide();

        // SDK initialization finishes asynchronously and the completion callback is empty. Nothing
        // waits for it, so the banner request below is issued straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        // Builds a default request with no extra targeting options set.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each field is bound to its layout id. Some ids name only the target unit, such as
        // to_inch_button for centimetres to inches, so the pairing here must match the case labels
        // in onClick.
        cmToInchBtn = findViewById(R.id.to_inch_button);
        inchToCmBtn = findViewById(R.id.to_cm_button);
        mToFtBtn = findViewById(R.id.to_feet_button);
        ftToMBtn = findViewById(R.id.to_meters_button);
        mToYdBtn = findViewById(R.id.to_yards_button);
        ydToMBtn = findViewById(R.id.yd_to_m_button);
        kmToMilesBtn = findViewById(R.id.km_to_miles_button);
        milesToKmBtn = findViewById(R.id.miles_to_km_button);
        kmToNauticMileBtn = findViewById(R.id.km_to_nauticmiles_button);
        nauticMileToKmBtn = findViewById(R.id.nauticmiles_to_km_button);

        celciusToFahrenheitBtn = findViewById(R.id.celcius_to_fahrenheit_button);
        fahrenheitToCelciusBtn = findViewById(R.id.fahrenheit_to_celcius_button);
        gramToOunceBtn = findViewById(R.id.g_to_oz_button);
        ounceToGramBtn = findViewById(R.id.oz_to_g_button);
        kgToLbsBtn = findViewById(R.id.kg_to_lbs_button);
        lbsToKgBtn = findViewById(R.id.lbs_to_kg_button);
        mlToOzBtn = findViewById(R.id.ml_to_oz_button);
        ozToMlBtn = findViewById(R.id.oz_to_ml_button);
        literToGallonBtn = findViewById(R.id.l_to_gl_button);
        gallonToLiterBtn = findViewById(R.id.gl_to_l_button);
        kmhToMphBtn = findViewById(R.id.kmh_to_mph_button);
        mphToKmhBtn = findViewById(R.id.mph_to_kmh_button);
        kmhToKnotBtn = findViewById(R.id.kmh_to_knots_button);
        knotToKmhBtn = findViewById(R.id.knots_to_kmh_button);
        currenciesBtn = findViewById(R.id.convert_currency_button);

        // Passing this registers the activity as the shared listener. A tap on any of these
        // twenty-four buttons lands in onClick, which tells them apart by view id.
        cmToInchBtn.setOnClickListener(this);
        inchToCmBtn.setOnClickListener(this);
        mToFtBtn.setOnClickListener(this);
        ftToMBtn.setOnClickListener(this);
        mToYdBtn.setOnClickListener(this);
        ydToMBtn.setOnClickListener(this);
        kmToMilesBtn.setOnClickListener(this);
        milesToKmBtn.setOnClickListener(this);
        kmToNauticMileBtn.setOnClickListener(this);
        nauticMileToKmBtn.setOnClickListener(this);

        celciusToFahrenheitBtn.setOnClickListener(this);
        fahrenheitToCelciusBtn.setOnClickListener(this);
        gramToOunceBtn.setOnClickListener(this);
        ounceToGramBtn.setOnClickListener(this);
        kgToLbsBtn.setOnClickListener(this);
        lbsToKgBtn.setOnClickListener(this);
        mlToOzBtn.setOnClickListener(this);
        ozToMlBtn.setOnClickListener(this);
        literToGallonBtn.setOnClickListener(this);
        gallonToLiterBtn.setOnClickListener(this);
        kmhToMphBtn.setOnClickListener(this);
        mphToKmhBtn.setOnClickListener(this);
        kmhToKnotBtn.setOnClickListener(this);
        knotToKmhBtn.setOnClickListener(this);

        // The currency button is not among onClick's cases. It gets its own listener, which opens
        // CurrencyActivity with no extras.
        currenciesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CurrencyActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds one intent for ConvertActivity, picks the "UNIT" value from the tapped view's id,
     * then launches it. For example, a tap on km_to_miles_button adds "kmToMiles" and starts
     * ConvertActivity. A view id with no matching case still starts ConvertActivity, just without
     * a "UNIT" extra.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, ConvertActivity.class);
        // Each case sets exactly one extra and breaks. The launch itself is left to the single
        // call after the switch.
        switch (view.getId()) {
            case R.id.to_inch_button:
                intent.putExtra("UNIT", "cmToInch");
                break;

            case R.id.to_cm_button:
                intent.putExtra("UNIT", "inchToCm");
                break;

            case R.id.to_feet_button:
                intent.putExtra("UNIT", "mToFt");
                break;

            case R.id.to_meters_button:
                intent.putExtra("UNIT", "ftToM");
                break;

            case R.id.to_yards_button:
                intent.putExtra("UNIT", "mToYd");
                break;

            case R.id.yd_to_m_button:
                intent.putExtra("UNIT", "ydToM");
                break;

            case R.id.km_to_miles_button:
                intent.putExtra("UNIT", "kmToMiles");
                break;

            case R.id.miles_to_km_button:
                intent.putExtra("UNIT", "milesToKm");
                break;

            case R.id.km_to_nauticmiles_button:
                intent.putExtra("UNIT", "kmToNauticMiles");
                break;

            case R.id.nauticmiles_to_km_button:
                intent.putExtra("UNIT", "nauticMilesToKm");
                break;

            case R.id.celcius_to_fahrenheit_button:
                intent.putExtra("UNIT", "celciusToFahrenheit");
                break;

            case R.id.fahrenheit_to_celcius_button:
                intent.putExtra("UNIT", "fahrenheitToCelcius");
                break;

            case R.id.g_to_oz_button:
                intent.putExtra("UNIT", "gToOz");
                break;

            case R.id.oz_to_g_button:
                intent.putExtra("UNIT", "ozToG");
                break;

            case R.id.kg_to_lbs_button:
                intent.putExtra("UNIT", "kgToLbs");
                break;

            case R.id.lbs_to_kg_button:
                intent.putExtra("UNIT", "lbsToKg");
                break;

            case R.id.ml_to_oz_button:
                intent.putExtra("UNIT", "mlToOz");
                break;

            case R.id.oz_to_ml_button:
                intent.putExtra("UNIT", "ozToMl");
                break;

            case R.id.l_to_gl_button:
                intent.putExtra("UNIT", "lToGl");
                break;

            case R.id.gl_to_l_button:
                intent.putExtra("UNIT", "glToL");
                break;

            case R.id.kmh_to_mph_button:
                intent.putExtra("UNIT", "kmhToMph");
                break;

            case R.id.mph_to_kmh_button:
                intent.putExtra("UNIT", "mphToKmh");
                break;

            case R.id.kmh_to_knots_button:
                intent.putExtra("UNIT", "kmhToKnots");
                break;

            case R.id.knots_to_kmh_button:
                intent.putExtra("UNIT", "knotsToKmh");
                break;

        }
        // Starting the activity after the switch means every branch shares one launch, so a new
        // case only needs its putExtra and break.
        startActivity(intent);
    }
}
