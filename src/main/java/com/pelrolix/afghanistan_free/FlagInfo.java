/*
 * Fills a full-screen info page with one country's facts. Each fact sits in its own spinner, built
 * from a string array whose first entry is a localized label. The static fields hold
 * semicolon-separated text, which onCreate splits and formats before handing it to the adapters;
 * if the area text starts with INFO_, all five fields are first replaced by a fixed set. Every
 * listener jumps back to position 0, so the label stays in view. A banner ad closes the page.
 */
package com.pelrolix.afghanistan_free;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import ads.AdState;

public class FlagInfo extends BaseAdActivity {

	/**
	 * Square kilometres, square miles in parentheses, then the rank after the semicolon; a rank of
	 * "-" or no semicolon drops the rank entry.
	 */
	private static String area       = "652,864 (252,072);40";
	/**
	 * Count, then the rank after the semicolon, read the same way as area.
	 */
	private static String population = "32,890,171;43";
	/**
	 * Calling code, then timezone after the semicolon; without the semicolon the timezone spinner
	 * is hidden.
	 */
	private static String callingAndTimezone = "+93;UTC+04:30";
	private static String internetDomain = "af";
	/**
	 * Passed through Linkify in onCreate so the text becomes a tappable link.
	 */
	private static String wikiUrl = "https://wikipedia.org/wiki/Islamic_Republic_of_Afghanistan";

	@Override
	public void onBackPressed() {
		// Tells the inherited ad helper the screen is closing before finish() ends the activity.
		adHelper.onExit();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView below, because Android rejects window feature requests
		// once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		setContentView(R.layout.flaginfo);

		// Unfilled placeholder data: use these values instead
		if ( area.startsWith("INFO_") ) {
		  area            =                "390,757 (150,872);60";
		  population      =                "15,790,716;72";
			callingAndTimezone =             "+263;UTC+02:00";
			internetDomain     =             "zw";
			wikiUrl = 										 "https://wikipedia.org/wiki/Zimbabwe";
  	}

    // For "652,864 (252,072);40", the two replacements turn parts[0] into "652,864 km² / 252,072
    // mi²", and parts[1] is "40".
    String[] parts = area.split(";");
		parts[0] = parts[0].replace("(","km\u00b2 / ");
		parts[0] = parts[0].replace(")"," mi\u00b2");
		String[] infoareas;
  	// The rank entry is the number followed by the localized rank word in parentheses, e.g.
  	// "40(rank)".
  	if (parts.length==1 || parts[1].equals("-")) {
    	infoareas  = new String[]{ getString(R.string.info_area), parts[0] };
  	} else {
    	infoareas  = new String[]{ getString(R.string.info_area), parts[0], parts[1]+"("+getString(R.string.info_rank)+")" };
  	}
  	Spinner infoarea = findViewById(R.id.infoarea);
  	ArrayAdapter<String> infoareaAdapter = new ArrayAdapter<String>(this,R.layout.myspinner,infoareas);
		infoarea.setAdapter(infoareaAdapter);
  	infoarea.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
    	public void onItemSelected(AdapterView<?> parent, View view, int position,long id){
            // Snapping back to 0 keeps the label showing after any pick, so the other entries are
            // only visible in the open drop-down.
            infoarea.setSelection(0);
			}
     	@Override
     	public void onNothingSelected(AdapterView<?> parent){}}
  	);
  	String[] populationParts = population.split(";");
    String[] infopopulations;
  	Spinner infopopulation = findViewById(R.id.infopopulation);
  	// "32,890,171;43" gives the label, "32,890,171" and "43" with the rank word.
  	if (populationParts.length==1 || populationParts[1].equals("-")) {
    	infopopulations  = new String[]{ getString(R.string.info_population), populationParts[0] };
  	} else {
    	infopopulations  = new String[]{ getString(R.string.info_population), populationParts[0], populationParts[1]+"("+getString(R.string.info_rank)+")" };
  	}
  	ArrayAdapter<String> infopopulationAdapter = new ArrayAdapter<String>(this,R.layout.myspinner,infopopulations);
  	infopopulation.setAdapter(infopopulationAdapter);
  	infopopulation.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
    	public void onItemSelected(AdapterView<?> parent, View view, int position,long id){
        infopopulation.setSelection(0);
      }
      @Override
      public void onNothingSelected(AdapterView<?> parent){}}
		);
		// parts is reused here for the calling code and timezone; the area parts are no longer
		// needed at this point.
		parts = callingAndTimezone.split(";");
		Spinner infocalling = findViewById(R.id.infocalling);
		String[] infocallings  = new String[]{ getString(R.string.info_calling), parts[0] };
		ArrayAdapter<String> infocallingAdapter = new ArrayAdapter<String>(this,R.layout.myspinner,infocallings);
		infocalling.setAdapter(infocallingAdapter);
		infocalling.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,long id){
		    infocalling.setSelection(0);
		  }
		  @Override
		  public void onNothingSelected(AdapterView<?> parent){}}
		);
		Spinner infotimezone = findViewById(R.id.infotimezone);
		// For "+93;UTC+04:30" the spinner shows "UTC+04:30"; with no second part, GONE removes the
		// view from the layout.
		if ( parts.length > 1 ) {
			String[] infotimezones  = new String[]{ getString(R.string.info_timezone), parts[1] };
			ArrayAdapter<String> infotimezoneAdapter = new ArrayAdapter<String>(this,R.layout.myspinner,infotimezones);
			infotimezone.setAdapter(infotimezoneAdapter);
			infotimezone.setOnItemSelectedListener(new OnItemSelectedListener(){
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position,long id){
		  	  infotimezone.setSelection(0);
		  	}
		  	@Override
		  	public void onNothingSelected(AdapterView<?> parent){}}
			);
		} else {
			infotimezone.setVisibility(View.GONE);
		}
		Spinner infointernet = findViewById(R.id.infointernet);
		String[] infointernets  = new String[]{ getString(R.string.info_internet), internetDomain };
		ArrayAdapter<String> infointernetAdapter = new ArrayAdapter<String>(this,R.layout.myspinner,infointernets);
		infointernet.setAdapter(infointernetAdapter);
		infointernet.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
		  public void onItemSelected(AdapterView<?> parent, View view, int position,long id){
		    infointernet.setSelection(0);
		  }
		  @Override
		  public void onNothingSelected(AdapterView<?> parent){}}
		);

		final SpannableString s = new SpannableString(wikiUrl);
		Linkify.addLinks(s, Linkify.ALL);
		TextView infotxt = findViewById(R.id.infotxt);
		infotxt.setText(s);
		infotxt.setMovementMethod(ScrollingMovementMethod.getInstance());
		infotxt.setMovementMethod(LinkMovementMethod.getInstance());

		// The third argument is 1 while AdState reports active and 0 otherwise; the result is kept
		// in the inherited adBinding field.
		adBinding = adHelper.showBanner(findViewById(R.id.ad_view_container), this , AdState.isActive() ? 1 : 0);

	}

}
