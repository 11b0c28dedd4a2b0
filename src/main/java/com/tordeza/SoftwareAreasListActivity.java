/*
 * Shows the keyboard shortcuts of one category, chosen by the SOFTWARES_ID string extra, as a
 * numbered list under an ad banner. onCreate reads the id, creates the shared row list and starts
 * LoadSoftwareAreas. That task shows a progress dialog that cannot be cancelled, then builds the
 * rows off the main thread from two hard-coded tables, and finally binds them and sets the
 * category name as the title in onPostExecute. The two tables are joined on each child's last
 * column and turned into JSON objects, one per category. The object whose id equals the extra is
 * then flattened into maps. The id, the category name and the row list are activity fields: the
 * task writes them in the background and reads them back on the main thread.
 */
package com.tordeza;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tordeza.helper.AlertDialogManager;
import com.tordeza.helper.JSONParser;

import happypt.knk.sonyacidlite.shortcuts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List screen for a single shortcut category. It expects to be started with a SOFTWARES_ID string
 * extra holding one of the category ids listed in arrParent.
 */
public class SoftwareAreasListActivity extends ListActivity{
	// Progress Dialog
	private ProgressDialog pDialog;
	/**
	 * Created with the activity but not called anywhere in this class.
	 */
	AlertDialogManager alert = new AlertDialogManager();

	// Creating JSON Parser object
	JSONParser jsonParser = new JSONParser();

	/**
	 * Each map is one list row, keyed by the four names that the SimpleAdapter in onPostExecute
	 * binds to views. It is filled only by doInBackground and read only in onPostExecute.
	 * AsyncTask runs those two in sequence, so they never touch the list at the same time.
	 */
	ArrayList<HashMap<String, String>> softwareAreasList;

	// Software areas JSONArray
	JSONArray softwareareas = null;

	/**
	 * parentID comes from the intent. parentName is set by the task only when the category
	 * lookup succeeds.
	 */
	String parentID, parentName;

	/**
	 * The order of steps matters. The layout is set first so the banner view exists. The id and
	 * the list are in place before the task is started, because the task reads and fills them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_softwareareas);

		//load ads
		AdView adView = this.findViewById(R.id.adView);
		// A default request with no targeting options, loaded once per creation of the activity.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// The SOFTWARES_ID extra must be present, because doInBackground calls equals on it.
		// The list is created before the task starts, since the task adds to it.
		Intent i = getIntent();
		// getting software id from intent
		parentID = i.getStringExtra("SOFTWARES_ID");

		// Hashmap for ListView
		softwareAreasList = new ArrayList<HashMap<String, String>>();

		// Loading software areas in Background Thread
		new LoadSoftwareAreas().execute();

	}
	
	/**
	 * Builds the shortcut rows for parentID in the background, then binds them in onPostExecute.
	 */
	class LoadSoftwareAreas extends AsyncTask<String, String, String> {


		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			// Runs on the main thread before doInBackground, so the dialog is already on screen
			// while the rows are built.
			super.onPreExecute();
			pDialog = new ProgressDialog(SoftwareAreasListActivity.this);
			pDialog.setMessage("Loading...");
			pDialog.setIndeterminate(false);
			// With cancel turned off, the user cannot dismiss the dialog; it stays until
			// onPostExecute calls dismiss.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * building the shortcut list of the selected category
		 * */
		protected String doInBackground(String... args) {
			// Columns are id, name, an empty third field and "0". Only the id and name are read
			// below. A child belongs to a category when its last column equals the category id
			// here.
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

			// Columns are row id, action, shortcut keys and parent category id. The rows are
			// grouped by category, and within each category the table order becomes the display
			// order and numbering.
			String[][] arrChild = {
					//View
					{"2", "Maximize active data window", "CTRL+ENTER", "1"},						   
					{"3", "Restore the active data window", "CTRL+F5", "1"},						   
					{"4", "Next data window", "CTRL+F6", "1"},						   
					{"5", "Toggle playback scrolling", "F6", "1"},						   
					{"6", "Input focus to Waveform display", "ALT+0", "1"},						   
					{"7", "Input focus to Playlist/Cutlist window", "ALT+3", "1"},						   
					{"8", "Input focus to Explorer window", "ALT+1", "1"},						   
					{"9", "Input focus to Regions List", "ALT+2", "1"},						   
					{"10", "Input focus to Video Preview window", "ALT+4", "1"},						   
					{"11", "Input focus to Channel Meters window", "ALT+6", "1"},						   
					{"12", "Input focus to Time Display window", "ALT+5", "1"},						   
					{"13", "Input focus to Undo/Redo History window", "ALT+7", "1"},						   
					{"14", "Input focus to Spectrum Analysis window", "ALT+8", "1"},						   
					{"15", "Input focus to Plug-In Chainer window", "ALT+9", "1"},						   
					{"16", "Input focus to Plug-In Manager window", "CTRL+ALT+0", "1"},						   
					{"17", "Input focus to Hardware Meters window", "CTRL+ALT+3", "1"},						   
					{"18", "Input focus to MIDI Keyboard window", "CTRL+ALT+1", "1"},						   
					{"19", "Input focus to Script Editor window", "CTRL+ALT+2", "1"},						   
					{"20", "Toggle playback scrolling", "SHFT+F6", "1"},						   
					{"21", "Previous data window", "SHFT+F6", "1"},						   
					{"22", "Previous data window", "CTRL+SHFT+F6", "1"},						   
					{"23", "Maximize active data window", "CTRL+F10", "1"},						   
					{"24", "Maximize application window", "ALT+F10", "1"},						   
					{"25", "Toggle docked windows", "F11", "1"},						   
					{"26", "Toggle docked windows", "SHFT+F11", "1"},						   
					{"27", "Toggle all docked windows", "CTRL+F11", "1"},						   

					//Editing
					{"29", "Select edit tool", "CTRL+D", "28"},						   
					{"30", "Select previous/next editing tool", "D OR SHFT+D", "28"},						   
					{"31", "Select all data in the active window", "CTRL+A", "28"},						   
					{"32", "Copy data to the clipboard", "CTRL+C", "28"},						   
					{"33", "Move selected data to the clipboard", "CTRL+X", "28"},						   
					{"34", "Paste data from the clipboard into the active window", "CTRL+V", "28"},						   
					{"35", "Paste clipboard data to a new window", "CTRL+E", "28"},						   
					{"36", "Mix clipboard data with active window", "CTRL+M", "28"},						   
					{"37", "Trim the current selection", "CTRL+T", "28"},						   
					{"38", "Undo", "CTRL+Z", "28"},						   
					{"39", "Repeat", "CTRL+Y", "28"},						   
					{"40", "Redo", "CTRL+SHFT+Z", "28"},						   
					{"41", "Place a command marker at the current cursor position", "C", "28"},						   
					{"42", "Place a marker at the current cursor position", "M", "28"},						   
					{"43", "Toggle snap to Zero", "CTRL+B", "28"},						   
					{"44", "Toggle volume envelope", "V OR SHFT+V", "28"},						   
					{"45", "Toggle pan envelope", "P OR SHFT+P", "28"},						   
					{"46", "Loop from selection", "ALT+L", "28"},						   
					{"47", "Cancel current action", "ESC", "28"},						   
					{"48", "Toggle drag-and-drop snapping", "F8", "28"},						  

					//Selecting
					{"50", "Set Selection dialog", "CTRL+SHFT+D", "49"},							  
					{"51", "Snap to grid", "T", "49"},							  
					{"52", "Snap edge to grid", "SHFT+T", "49"},							  
					{"53", "Snap to next zero crossing", "Z", "49"},							  
					{"54", "Snap edge to next zero crossing", "SHFT+Z", "49"},							  
					{"55", "Select next/previous screen pixel", "SHFT+RIGHT OR LEFT ARROW", "49"},							  
					{"56", "Select next/previous sample", "SHFT+CTRL+ALT+RIGHT OR LEFT ARROW", "49"},							  
					{"57", "Select next/previous video frame", "SHFT+ALT+RIGHT/LEFT ARROW", "49"},							  
					{"58", "Select the first sample", "SHFT+HOME", "49"},							  
					{"59", "Select the last sample", "SHFT+END", "49"},							  
					{"60", "Next sample", "SHFT+NUMERIC KEYPAD +", "49"},							  
					{"61", "Previous sample", "SHFT+NUMERIC KEYPAD -", "49"},							  
					{"62", "Switch the selection through the channels in a multichannel file", "TAB/SHFT+TAB", "49"},							  
					{"63", "Shift current selection same length as current selection", "<", "49"},							  
					{"64", "Shift current selection same length as current selection", ">\u00c2\u00a0", "49"},							  
					{"65", "Cut the current selection length in half", ";", "49"},							  
					{"66", "Double current selection length", "'", "49"},							  
					{"67", "Rotate the audio", ":", "49"},						
					{"68", "Toggle current selection", "BACKSPACE OR S", "49"},						
					{"69", "Loop from selection", "ALT+L", "49"},
					{"70", "Loop from selection without dialog", "ALT+SHFT+L", "49"},

					//Cursor
					{"72", "Navigate to end of file, region, loop or marker", "CTRL+RIGHT ARROW", "71"},							  
					{"73", "Navigate to start of file, region, loop or marker", "CTRL+LEFT ARROW", "71"},							  
					{"74", "Navigate one video frame right or left", "ALT+RIGHT OR LEFT ARROW", "71"},							  
					{"75", "Navigate one sample to the right or left", "CTRL+ALT+RIGHT OR LEFT ARROW", "71"},							  
					{"76", "Go To", "CTRL+G", "71"},							  
					{"77", "First sample", "HOME", "71"},							  
					{"78", "First sample in data window", "CTRL+HOME", "71"},							  
					{"79", "Last sample", "END", "71"},							  
					{"80", "Last sample in data window", "CTRL+END", "71"},							  
					{"81", "Move up", "PAGE UP", "71"},							  
					{"82", "Move all up", "CTRL+PAGE UP", "71"},							  
					{"83", "Move down", "PAGE DOWN", "71"},							  
					{"84", "Move all down", "CTRL+PAGE DOWN", "71"},							  
					{"85", "Center cursor in the waveform display", ". OR /", "71"},							  
					{"86", "Next sample", "+ (NUMERIC KEYPAD)", "71"},							  
					{"87", "Previous sample", "- (NUMERIC KEYPAD)", "71"},						

					//Playback
					{"89", "Toggle looped playback", "Q", "88"},							  
					{"90", "Save a view", "CTRL+1 - 8", "88"},							  
					{"91", "Zoom into time magnification", "UP ARROW OR MOUSE WHEEL UP", "88"},							  
					{"92", "Zoom out of time magnification", "DOWN ARROW OR MOUSE WHEEL DOWN", "88"},							  
					{"93", "Increase magnification", "SHFT+UP ARROW", "88"},							  
					{"94", "Decrease magnification", "SHFT+DOWN ARROW", "88"},							  
					{"95", "Switch cursor to opposite end of selection", "S", "88"},							  
					{"96", "Play to cursor with pre-roll", "CTRL+SHFT+K", "88"},							  
					{"97", "Preview cut", "CTRL+K", "88"},							  
					{"98", "Scrub", "J, K, OR L", "88"},		 					  
					{"99", "Generate MIDI timecode", "F7", "88"},
					{"100", "Trigger from MIDI timecode", "CTRL+F7", "88"},

					//Playlist
					{"102", "Play active playlist item", "SPACEBAR", "101"},					
					{"103", "Edit item", "ENTER", "101"},					
					{"104", "Delete item", "DELETE", "101"},

					//Recording
					{"106", "Start/stop recording", "ALT+R", "105"},					
					{"107", "Stop recording or playback", "ESC", "105"},					
					{"108", "Go to start", "ALT+Z", "105"},					
					{"109", "Play", "ALT+P", "105"},					
					{"110", "Open Record dialog", "CTRL+R", "105"},					
					{"111", "Reset clip indicators", "ALT+T", "105"},					
					{"112", "Drop marker", "M", "105"},

					//Plugin
					{"114", "Preview plugin", "CTRL+P", "113"},					
					{"115", "Bypass", "CTRL+B", "113"},					
					{"116", "Process current selection", "CTRL+SHFT+P", "113"},					
					{"117", "Save preset", "CTRL+S", "113"},					
					{"118", "Add plug-ins to chain", "CTRL+E", "113"},					
					{"119", "Remove plug-ins", "CTRL+DELETE", "113"},					
					{"120", "Select next chained plug-in", "CTRL+TAB", "113"},					
					{"121", "Select previous chained plug-in", "CTRL+SHFT+TAB", "113"},

					//Regions
					{"123", "Play or stop active marker or region", "SPACEBAR", "122"},						
					{"124", "Edit active marker or region", "ENTER", "122"},						
					{"125", "Delete active marker or region", "DELETE", "122"},						
					{"126", "Create region from selection", "R", "122"},						
					{"127", "Create region without dialog", "SHFT+R", "122"},

					//Scripts
					{"129", "Create new script", "CTRL+N", "128"},
					{"130", "Open script", "CTRL+O", "128"},
					{"131", "Run", "CTRL+R", "128"},
					{"132", "Compile", "CTRL+SHFT+R", "128"},
					{"133", "Save script", "CTRL+S", "128"},
					{"134", "Find again", "F3", "128"},
					{"135", "Play or Stop data window contents", "SPACEBAR OR F12", "128"},
					{"136", "Play/Pause", "ENTER OR CTRL+F12", "128"},
					{"137", "Stop", "ESC", "128"},
					{"138", "Toggle play mode", "X", "128"}, 
					{"139", "Play All", "SHFT+SPACEBAR OR SHFT+F12", "128"},
					{"140", "New data window", "CTRL+N", "128"},
					{"141", "New data window without dialog", "CTRL+SHFT+N", "128"},
					{"142", "Open file or project", "CTRL+O", "128"},
					{"143", "Save data back to the file", "CTRL+S", "128"},
					{"144", "Close the active window", "CTRL+W", "128"},
					{"145", "Properties dialog", "ALT+ENTER", "128"},
					{"146", "Exit", "ALT+F4", "128"}

			};

			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// Pairs the requested id with the SOFTWARES_ID key. The list is local and is not
			// passed to any call in this method.
			params.add(new BasicNameValuePair("SOFTWARES_ID", parentID));

			// Gets one object per category, in arrParent order. Each object has SOFTWARES_ID,
			// SOFTWARES_NAME and an objChild array of its rows.
			JSONArray jsonArrAll = new JSONArray();

			// Starts as an empty object. If no category id equals parentID, it stays empty, and
			// the getString below then throws.
			JSONObject jsonObj = new JSONObject();

			// A JSONException anywhere in this block skips the rest of both loops. jsonObj then
			// keeps whatever it held when the exception was thrown.
			try {

				// Every category scans the whole child table, so the work grows with the number of
				// categories times the number of children.
				for (int i = 0; i < arrParent.length; i++) {
					//Look for ChildArray
					JSONArray objChildArr = new JSONArray();
					// A child that names no existing category id is never picked up. A category
					// that no child names gets an empty objChild array.
					for (int j = 0; j < arrChild.length; j++) {
						// Both sides are string literals from this method. Java interns equal
						// literals into the same String object, so == holds exactly when the ids
						// have the same text, for example "28" and "28".
						if(arrChild[j][3] == arrParent[i][0]){
							JSONObject objChild = new JSONObject();
							objChild.put("SOFTWAREAREA_ID",arrChild[j][0]);
							// Every child row here has a non-blank shortcut, so the else branch
							// runs for all of them. For example, the name becomes "Undo ->
							// CTRL+Z".
							if(arrChild[j][2].trim() == "")
								objChild.put("SOFTWAREAREA_NAME",arrChild[j][1]);
							else 
								objChild.put("SOFTWAREAREA_NAME",arrChild[j][1] + " -> " + arrChild[j][2]);
							// The raw shortcut is kept under a separate key, apart from the
							// combined display name.
							objChild.put("SOFTWAREAREA_DESC",arrChild[j][2]);

							// Appending in the inner loop keeps the children in table order inside
							// objChild.
							objChildArr.put(objChild);
						}
					}
					

					// Built after the inner loop, so the finished child array is attached in one
					// step.
					JSONObject objParent = new JSONObject();
					objParent.put("SOFTWARES_ID",arrParent[i][0]);
					objParent.put("SOFTWARES_NAME",arrParent[i][1]);
					objParent.put("objChild",objChildArr);
					jsonArrAll.put(objParent);
				}

				// Linear search over the 10 category objects. The first id that matches wins, and
				// the break stops the search there.
				for (int i = 0; i < jsonArrAll.length(); i++) {	

					// Each element was put as a JSONObject above, so this lookup returns the same
					// object.
					JSONObject c = jsonArrAll.getJSONObject(i);

					// The id was stored as a String, so it comes back unchanged. For example, "28"
					// is found for the Editing category.
					String tmpID = c.getString("SOFTWARES_ID");

					// Compares by content. This works for an id that arrived through the intent as
					// a separate String object.
					if(parentID.equals(tmpID)) {
						// For parentID "28", this picks the Editing object. Its name becomes the
						// title and its 20 children, ids 29 to 48, become the rows.
						jsonObj = jsonArrAll.getJSONObject(i);
						break;
					}
				}					

			} catch (JSONException ex) {
				// Only printed. The method goes on to the lookup below with whatever was built so
				// far.
				ex.printStackTrace();
			}

			// jsonObj is initialised to an object above, so a failed lookup shows up as a
			// JSONException inside this try, not as null.
			if (jsonObj != null) {
				// Each getString and getJSONArray in this block throws if its key is absent. In
				// that case no rows are added and the catch ends the block.
				try {
					// After a successful match, this equals parentID. Every row is tagged with it
					// so the category id stays visible in each list item.
					String software_id = jsonObj.getString("SOFTWARES_ID");

					// If this line is not reached, parentName stays null and the title set later
					// gets that null.
					parentName = jsonObj.getString("SOFTWARES_NAME");

					// Gets the category's children as built above, possibly an empty array. The
					// rows come only from that array.
					softwareareas = jsonObj.getJSONArray("objChild");

					// looping through all software areas
					if (softwareareas != null) {
						// The row position i drives the numbering, not the child id. Numbers
						// therefore restart at 1 in each category.
						for (int i = 0; i < softwareareas.length(); i++) {
							// Each element was put as a JSONObject in the building loop, so this
							// read gets that object back.
							JSONObject c = softwareareas.getJSONObject(i);

							// Storing each json item values in variable
							String softwarearea_id = c.getString("SOFTWAREAREA_ID");
							// 1-based display number. For example, the third child, i = 2, becomes
							// "3", and the period is added below, giving "3.".
							String softwarearea_no = String.valueOf(i + 1);
							String name = c.getString("SOFTWAREAREA_NAME");

							// creating new HashMap
							HashMap<String, String> map = new HashMap<String, String>();

							// adding each child node to HashMap key => value
							map.put("SOFTWARES_ID", software_id);
							// The id comes from the child table, for example "38" for Undo. It is
							// bound to its own view in the row layout.
							map.put("SOFTWAREAREA_ID", softwarearea_id);
							// The trailing period is part of the stored value, so the row view
							// shows "3." as-is.
							map.put("SOFTWAREAREA_NO", softwarearea_no + ".");
							// The combined "action -> keys" text built earlier becomes the visible
							// row label.
							map.put("SOFTWAREAREA_NAME", name);

							// adding HashList to ArrayList
							softwareAreasList.add(map);
						}
					}
				} catch (JSONException e) {
					// Rows added before the exception stay in softwareAreasList and are still
					// shown.
					e.printStackTrace();
				}
			}
			// The result is not used; onPostExecute reads the shared list and parentName.
			return null;
		}
		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String result) {
			// dismiss the dialog after building the list
			pDialog.dismiss();
			// updating UI
			runOnUiThread(new Runnable() {
				// onPostExecute already runs on the main thread, so runOnUiThread runs this body
				// at once. SimpleAdapter pairs the four map keys, by position, with the four view
				// ids in the row layout.
				public void run() {					    
					/**
					 * Updating parsed JSON data into ListView
					 * */
					ListAdapter adapter = new SimpleAdapter(
							SoftwareAreasListActivity.this, softwareAreasList,
							R.layout.list_item_softwareareas, new String[] { "SOFTWARES_ID","SOFTWAREAREA_ID", "SOFTWAREAREA_NO", "SOFTWAREAREA_NAME" },
							new int[] { R.id.album_id, R.id.song_id, R.id.track_no, R.id.album_name });
					// setting list adapter
					setListAdapter(adapter);

					// Uses the name found for the matched category. For parentID "128", the title
					// is "Scripts".
					SoftwareAreasListActivity.this.setTitle(parentName);
				}
			});

		}
	}

}
