package com.tordeza;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tordeza.helper.AlertDialogManager;
import com.tordeza.helper.JSONParser;

import happypt.knk.sonyacidlite.shortcuts.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the shortcut categories. A click opens SoftwareAreasListActivity with the chosen category
 * id.
 */
public class SoftwareListActivity extends ListActivity {

	// Progress Dialog
	private ProgressDialog pDialog;

	//Ads
	private InterstitialAd interstitialAd;
	
	String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	// Software categories JSONArray
	JSONArray software = null;

	// Hashmap for ListView
	ArrayList<HashMap<String, String>> softwareList;

	// Creating JSON Parser object
	JSONParser jsonParser = new JSONParser();

	AlertDialogManager alert = new AlertDialogManager();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		//setting layout view
		setContentView(R.layout.activity_softwares);

		//Ads setting
		// Create the interstitial ad
		interstitialAd = new InterstitialAd(this);
		// The ad unit must be set before loadAd below.
		interstitialAd.setAdUnitId(MY_AD_UNIT_ID);

		// Create ad request.
		AdRequest adRequestInterstitial = new AdRequest.Builder().build();
		
		interstitialAd.loadAd(adRequestInterstitial);

		// The interstitial is shown as soon as it finishes loading, over whatever screen is
		// showing then.
		interstitialAd.setAdListener(new AdListener()
		{
			public void onAdLoaded(){
				// show is only called once the ad reports it is loaded.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}

			@Override
			public void onAdOpened() {
			}
			

	        @Override
	        public void onAdFailedToLoad(int errorCode) {
	            // Code to be executed when an ad request fails.
	        }
		
		});
		
		//load ads
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Hashmap for ListView
		softwareList = new ArrayList<HashMap<String, String>>();

		// Loading categories in Background Thread
		new LoadSoftwares().execute();

		// get listview
		ListView lv = getListView();

		/**
		 * Listview item click listener SoftwareAreasListActivity will be launched by
		 * passing software id
		 * */
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// on selecting single category
				// SoftwareAreasListActivity will be launched to show the shortcuts of the category
				Intent intent = new Intent(getApplicationContext(), SoftwareAreasListActivity.class);

				// Starting new intent
				// send software id to the software areas activity
				String software_id = ((TextView) view.findViewById(R.id.software_id)).getText().toString();
				// The key must match the one read in SoftwareAreasListActivity. The value is the
				// text that the adapter put in R.id.software_id from SOFTWARES_ID.
				intent.putExtra("SOFTWARES_ID", software_id);
				startActivity(intent);
			}
		});
	}

	/**
	 * Background Async Task to build the category list
	 * */
	class LoadSoftwares extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(SoftwareListActivity.this);
			pDialog.setMessage("Listing Microsoft Softwares ...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * building the category list
		 * */
		protected String doInBackground(String... args) {
			JSONArray jsonArr = new JSONArray();

			// Must stay in step with arrParent in SoftwareAreasListActivity. An id that exists
			// only here opens an empty shortcut list with no title.
			String[][] arrParent = {
					{ "1", "View", "", "0" },
					{ "28", "Editing", "", "0" },
					{ "49", "Selecting", "", "0" },
					{ "71", "Cursor", "", "0" },
					{ "88", "Playback", "", "0" },
					{ "101", "Playlist", "", "0" },
					{ "105", "Recording", "", "0" },
					{ "113", "Plugin", "", "0" },
					{ "122", "Regions", "", "0" },
					{ "128", "Scripts", "", "0" }};

			try {
				for (int i = 0; i < arrParent.length; i++) {
					JSONObject objParent = new JSONObject();
					objParent.put("SOFTWARES_ID",arrParent[i][0]);
					// The drawable id is stored as an int and read back below as its decimal
					// string.
					objParent.put("SOFTWARES_IMG",R.drawable.listitem);
					objParent.put("SOFTWARES_NAME",arrParent[i][1]);
					// Column 3 is "0" for every category, and that value is shown in
					// R.id.softwares_count.
					objParent.put("SOFTWARES_DESC",arrParent[i][3]);
					jsonArr.put(objParent);
				}
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
	
			// jsonArr was created above, so it is never null here. If building it failed part
			// way, only the categories added before the error are listed.
			try {
				software = jsonArr;
				if (software != null) {
					for (int i = 0; i < software.length(); i++) {
						JSONObject c = software.getJSONObject(i);

						// Storing each json item values in variable
						String id = c.getString("SOFTWARES_ID");
						String name = c.getString("SOFTWARES_NAME");
						String desc = c.getString("SOFTWARES_DESC");
						String imagesource = c.getString("SOFTWARES_IMG");

						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						map.put("SOFTWARES_ID", id);
						map.put("SOFTWARES_NAME", name);
						map.put("SOFTWARES_DESC", desc);
						map.put("SOFTWARES_IMG", imagesource);

						// adding HashList to ArrayList
						softwareList.add(map);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}		
			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog and show
		 * the data in UI
		 * **/
		protected void onPostExecute(String result) {
			// dismiss the dialog after building the list
			pDialog.dismiss();
			// updating UI
			runOnUiThread(new Runnable() {
				// onPostExecute already runs on the UI thread, so this runs immediately.
				public void run() {
					/**
					 * Updating parsed JSON data into ListView
					 * */
					ListAdapter adapter = new SimpleAdapter(
							SoftwareListActivity.this, softwareList,
							R.layout.list_item_softwares, new String[] { "SOFTWARES_ID", "SOFTWARES_IMG", "SOFTWARES_NAME",
							"SOFTWARES_DESC" }, new int[] { R.id.software_id, R.id.img,
							R.id.software_name, R.id.softwares_count });
					// updating listview
					setListAdapter(adapter);
				}
			});

		}

	}
}
