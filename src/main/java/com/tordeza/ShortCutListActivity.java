/*
 * Shows the keyboard shortcuts of one group as a list screen, with a banner ad loaded above it.
 * onCreate reads the group id from the launching intent and starts the LoadShortCuts task. That
 * task shows a progress dialog, then on a worker thread turns two in-memory string tables into a
 * JSON array of groups, each carrying its own children, and picks the group whose id matches. The
 * matching group's children become one map per row in shortcutsList, and the group's name goes
 * into software_area_name. Back on the UI thread, the task binds that list to the row layout
 * through a SimpleAdapter and sets the screen title from the group name.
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
 * The fields below are shared between the activity and its inner LoadShortCuts task. They are
 * written on the worker thread in doInBackground and read in onPostExecute once that method has
 * returned.
 */
public class ShortCutListActivity extends ListActivity {

    /**
     * Holds one map per visible row, keyed by the same strings as the adapter's from-array. It is
     * created in onCreate before the task starts and is filled only inside doInBackground.
     * onPostExecute reads it after the background work is done, so rows are added and then read in
     * that order without any locking.
     */
    ArrayList<HashMap<String, String>> shortcutsList;
    private ProgressDialog pDialog;
    private static final String URL_ALBUMS = "http://api.tracks.example/songs/album_tracks.php";
    AlertDialogManager alert = new AlertDialogManager();
    JSONParser jsonParser = new JSONParser();

    /**
     * Holds the child array of the chosen group. It is set in doInBackground and is not read
     * outside that method.
     */
    JSONArray shortcuts = null;
    /**
     * Taken from the SOFTWARES_ID extra. In this class it is only placed into the parameter list
     * built at the start of doInBackground.
     */
    String software_id;
    /**
     * Holds the group id from the SOFTWAREAREA_ID extra, which doInBackground compares character
     * for character with each group's id string. For example, "26" selects the first "Layer
     * Shortcuts" group and "149" selects the second group with that name.
     */
    String software_area_id;
    /**
     * Holds the name of the chosen group. doInBackground writes it, and onPostExecute uses it as
     * the screen title.
     */
    String software_area_name;

    /**
     * The order of steps matters here. The content view must be set before findViewById can return
     * the ad view. shortcutsList must exist before the task starts, because doInBackground adds to
     * it without checking for null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_cut_list);

        // Show Ad
        AdView adView = findViewById(R.id.adView);
        // Builds a default request with no extra settings. loadAd fetches the ad asynchronously,
        // so the list is built while the ad is still arriving.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Receive ids through intent
        Intent i = getIntent();
        // getStringExtra returns null when the extra is absent, and neither value is checked here.
        software_id = i.getStringExtra("SOFTWARES_ID");
        // This extra must be present. doInBackground calls equals on it, and a null value would
        // throw a NullPointerException on the worker thread, which neither JSONException handler
        // catches.
        software_area_id = i.getStringExtra("SOFTWAREAREA_ID");

        // Create ArrayList Object
        shortcutsList = new ArrayList<HashMap<String, String>>();
        // Calling async task to build the shortcut list
        new LoadShortCuts().execute();
        getListView();

    }
    /**
     * Builds a JSON tree from the two tables, picks the group whose id equals software_area_id,
     * and flattens its children into shortcutsList. As an inner class it writes the activity's
     * fields directly.
     */
    class LoadShortCuts extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog while the list is built
            pDialog = new ProgressDialog(ShortCutListActivity.this);
            pDialog.setMessage("Loading...");
            pDialog.setIndeterminate(false);
            // The dialog cannot be cancelled, so Back does not dismiss it. It stays up until
            // onPostExecute dismisses it, which keeps the user off the still-empty list while the
            // list is being built.
            pDialog.setCancelable(false);
            pDialog.show();

        }

        /**
         * The varargs are not read; all data comes from the two local tables and the activity's
         * fields. Parent rows have the form {id, name, empty key, owner id}, and only their first
         * two columns are read. There are two sets of nine groups, with owner ids "1" and "124",
         * and several group names appear in both sets.
         */
        @Override
        protected String doInBackground(String... args) {
            //All shortcuts data is in this array
            String[][] arrParent = {
                    {"2", "Selecting", "","1"},
                    {"15", "Viewing", "","1"},
                    {"26", "Layer Shortcuts", "","1"},
                    {"40", "Type Shortcuts", "","1"},
                    {"46", "Painting", "","1"},
                    {"70", "Pen Tool Shortcuts", "","1"},
                    {"76", "Panel Shortcuts", "","1"},
                    {"83", "Other Shortcuts", "","1"},
                    {"98", "Tools", "","1"},
                    {"125", "Selecting", "","124"},
                    {"138", "Viewing", "","124"},
                    {"149", "Layer Shortcuts", "","124"},
                    {"163", "Type Shortcuts", "","124"},
                    {"169", "Painting", "","124"},
                    {"193", "Pen Tool Shortcuts", "","124"},
                    {"199", "Panel Shortcuts", "","124"},
                    {"206", "Other Shortcuts", "","124"},
                    {"221", "Tools", "","124"}
            };
            // Each child row has the form {id, label, key text, parent id}, and a child belongs to
            // the parent whose id equals its last column. Within a group, rows keep their table
            // order, and that order becomes both the list order and the row numbers. Inserting a
            // row in the middle of a group therefore renumbers every row after it on screen.
            String[][] arrChild = {{"3", "Draw Marquee from Center", "Alt-Marquee","2"},
                    {"4", "Add to a Selection", "Shift","2"},
                    {"5", "Subtract from a Selection", "Alt","2"},
                    {"6", "Intersection with a Selection", "Shift-Alt","2"},
                    {"7", "Make Copy of Selection w/Move tool", "Alt-Drag Selection","2"},
                    {"8", "Make Copy of Selection when not in Move tool", "Ctrl-Alt-Drag Selection","2"},
                    {"9", "Move Selection (in 1-pixel Increments)", "Arrow Keys","2"},
                    {"10", "Move Selection (in 10-pixel Increments)", "Shift-Arrow Keys","2"},
                    {"11", "Select all Opaque Pixels on Layer", "Ctrl-click on Layer Thumbnail (in Layers panel)","2"},
                    {"12", "Restore Last Selection", "Ctrl-Shift-D","2"},
                    {"13", "Feather Selection", "Shift-F6","2"},
                    {"14", "Move Marquee while drawing selection", "Hold Space while drawing marquee","2"},
                    {"16", "Fit on Screen", "Double-click on Hand tool or Ctrl-0","15"},
                    {"17", "100% View Level (Actual Pixels)", "Double-Click on Zoom Tool or Ctrl-Alt-0","15"},
                    {"18", "Zoom in", "Ctrl-Space-Click or Ctrl-Plus(+)","15"},
                    {"19", "Zoom out", "Alt-Space-Click or Ctrl-Minus(\u2013)","15"},
                    {"20", "Hide all tools and panels", "Tab","15"},
                    {"21", "Hide all panels except Toolbox and Options bar", "Shift-Tab","15"},
                    {"22", "Rotate through full screen modes", "F","15"},
                    {"23", "Scroll image left or right in window", "Ctrl-Shift-Page Up/Down","15"},
                    {"24", "Jump/Zoom to part of Image", "Ctrl-drag in Navigator panel","15"},
                    {"25", "Toggles layer mask on/off as rubylith", "\\","15"},
                    {"27", "Create new layer", "Ctrl-Shift-N","26"},
                    {"28", "Select non-contiguous layers", "Ctrl-Click layers","26"},
                    {"29", "Select contiguous layers", "Click one layer, then Shift-Click another layer","26"},
                    {"30", "Delete Layer", "Delete key (while in the Move tool)","26"},
                    {"31", "View contents of layer mask", "Alt-Click layer mask icon","26"},
                    {"32", "Temporarily turn off layer mask", "Shift-Click layer mask icon","26"},
                    {"33", "Clone layer as you move it", "Alt-Drag","26"},
                    {"34", "Find/Select layer containing object", "Right-Click on the object w/Move tool","26"},
                    {"35", "Change layer opacity", "Number pad keys (w/Move tool selected)","26"},
                    {"36", "Cycle down or up through blend modes", "Shift-Plus(+) or Minus(\u2013)","26"},
                    {"37", "Change to a specific blend mode", "(w/Move tool) Shift-Alt-letter (ie: N=Normal, M=Multiply. etc.)","26"},
                    {"38", "Switch to layer below/above current layer", "Alt-[ or Alt-]","26"},
                    {"39", "Move layer below/above current layer", "Ctrl-[ or Ctrl-]","26"},
                    {"41", "Select all text on layer", "Double-Click on T thumbnail in Layers panel","40"},
                    {"42", "Increase/Decrease size of selected text by 2 pts", "Ctrl-Shift->/<","40"},
                    {"43", "Increase/Decrease size of selected text by 10 pts", "Ctrl-Shift-Alt->/<","40"},
                    {"44", "Increase/Decrease kerning/tracking", "Alt-Right/Left Arrow","40"},
                    {"45", "Align text left/center/right", "Ctrl-Shift-L/C/R","40"},
                    {"47", "Fill selection with background color", "Ctrl-Backspace","46"},
                    {"48", "Fill selection with foreground color", "Alt-Backspace","46"},
                    {"49", "Fill selection with foreground color using Lock\u00a0Transparent Pixels", "Shift-Alt-Backspace","46"},
                    {"50", "Fill selection with source state in History panel", "Ctrl-Alt-Backspace","46"},
                    {"51", "Display Fill dialog box", "Shift-Backspace","46"},
                    {"52", "Sample as background color", "Alt-Click w/Eyedropper tool","46"},
                    {"53", "To get Move tool", "While in any painting/editing tool-hold Ctrl","46"},
                    {"54", "To get Eyedropper with Paint tools", "Alt","46"},
                    {"55", "Change paint opacity (with Airbrush OFF)", "Number keys","46"},
                    {"56", "Change paint opacity (with Airbrush ON)", "Shift-Number keys","46"},
                    {"57", "Change Airbrush flow (with Airbrush ON)", "Number keys","46"},
                    {"58", "Change Airbrush flow (with Airbrush OFF)", "Shift-Number keys","46"},
                    {"59", "Cross-Hair Cursor", "Any painting/editing tool-turn Caps Lock on","46"},
                    {"60", "Decrease/Increase Brush Size", "[ or ]","46"},
                    {"61", "Decrease/Increase Hardness of Brush", "Shift-[ or Shift-]","46"},
                    {"62", "Switch between preset Brushes", "< or >","46"},
                    {"63", "Open Brushes pop-up panel", "Right-Click in Image window","46"},
                    {"64", "Erase to History panel's source state", "Alt-Eraser","46"},
                    {"65", "Cycle down or up through blend modes", "Shift-Plus(+) or Minus(\u2013)","46"},
                    {"66", "Change to a specific blend mode", "Shift-Alt-letter (ie: N=Normal, M=Multiply, etc.)","46"},
                    {"67", "Create fixed color target from within a dialog box", "Shift-Click in image window","46"},
                    {"68", "Delete fixed color target", "Alt-Click on target with Color Sampler tool","46"},
                    {"69", "Create new spot-color channel from current\u00a0selection", "Ctrl-Click on New Channel button in Channels\u00a0panel","46"},

                    {"71", "To get Direct Selection tool while using Pen", "Ctrl","70"},
                    {"72", "Switch between Add-Anchor and Delete-Anchor Point tools", "Alt","70"},
                    {"73", "Switch from Path Selection tool to Convert Point tool when pointer is over anchor point", "Ctrl-Alt","70"},
                    {"74", "To Select a whole path w/Direct Selection tool", "Alt-click","70"},
                    {"75", "Convert path to a selection", "Ctrl-click on path name (in Paths panel)","70"},

                    {"77", "Show/Hide Brushes panel", "F5","76"},
                    {"78", "Show/Hide Color panel", "F6","76"},
                    {"79", "Show/Hide Layers panel", "F7","76"},
                    {"80", "Show/Hide Info panel", "F8","76"},
                    {"81", "Show/Hide Actions panel", "Alt-F9","76"},
                    {"82", "Open Adobe Bridge", "Ctrl-Alt-O","76"},

                    {"84", "Switch between open documents", "Ctrl-Tab","83"},
                    {"85", "Undo or Redo operations beyond last one", "Ctrl-Alt-Z/Ctrl-Shift-Z","83"},
                    {"86", "Apply Last Filter", "Ctrl-F","83"},
                    {"87", "Opens Last Filter Dialog Box", "Ctrl-Alt-F","83"},
                    {"88", "Hand Tool", "Spacebar","83"},
                    {"89", "Reset Dialog Box", "Hold Alt, Cancel turns into Reset Button, Click it","83"},
                    {"90", "Increase/Decrease value (in any option field) by 1\u00a0unit", "Up/Down Arrow","83"},
                    {"91", "Increase/Decrease value (in any option field) by 10\u00a0units", "Shift-Up/Down Arrow","83"},
                    {"92", "Replay last Transformation", "Ctrl-Shift-T","83"},
                    {"93", "Measure Angle between Lines (Protractor Function)", "After ruler is drawn, Alt-Drag end of line with Ruler Tool","83"},
                    {"94", "Move Crop Marquee while creating", "Hold Space while drawing","83"},
                    {"95", "Snap Guide to Ruler ticks", "Hold Shift while dragging","83"},
                    {"96", "Highlight Fields in Options bar (n/a for all tools)", "Enter","83"},
                    {"97", "Don't Snap object edge while moving", "Hold Control while dragging","83"},
                    {"99", "Move", "V","98"},
                    {"100", "Marquee tools", "M","98"},
                    {"101", "Lasso tools", "L","98"},
                    {"102", "Quick Selection, Magic Wand", "W","98"},
                    {"103", "Crop and Slice Tools", "C","98"},
                    {"104", "Eyedropper, Color Sampler, Ruler, Note, Count", "I","98"},
                    {"105", "Spot Healing Brush, Healing Brush, Patch, Red Eye", "J","98"},
                    {"106", "Brush, Pencil, Color Replacement, Mixer Brush", "B","98"},
                    {"107", "Clone Stamp, Pattern Stamp", "S","98"},
                    {"108", "History Brush, Art History Brush", "Y","98"},
                    {"109", "Eraser tools", "E","98"},
                    {"110", "Gradient, Paint Bucket", "G","98"},
                    {"111", "Dodge, Burn, Sponge", "O","98"},
                    {"112", "Pen tools", "P","98"},
                    {"113", "Type tools", "T","98"},
                    {"114", "Path Selection, Direct Selection", "A","98"},
                    {"115", "Rectangle, Rounded Rectangle, Ellipse, Polygon, Line, Custom Shape", "U","98"},
                    {"116", "3D Tools", "K","98"},
                    {"117", "3D Camera Tools", "N","98"},
                    {"118", "Hand", "H","98"},
                    {"119", "Rotate View", "R","98"},
                    {"120", "Zoom", "Z","98"},
                    {"121", "Default colors", "D","98"},
                    {"122", "Switch Foreground and Background colors", "X","98"},
                    {"123", "Quick Mask Mode", "Q","98"},
                    {"126", "Draw Marquee from Center", "Option-Marquee", "125"},
                    {"127", "Add to a Selection", "Shift", "125"},
                    {"128", "Subtract from a Selection", "Option", "125"},
                    {"129", "Intersection with a Selection", "Shift-Option", "125"},
                    {"130", "Make Copy of Selection w/Move tool", "Option-Drag Selection", "125"},
                    {"131", "Make Copy of Selection when not in Move tool", "Cmd-Option-Drag Selection", "125"},
                    {"132", "Move Selection (in 1-pixel Increments)", "Arrow Keys", "125"},
                    {"133", "Move Selection (in 10-pixel Increments)", "Shift-Arrow Keys", "125"},
                    {"134", "Select all Opaque Pixels on Layer", "Cmd-click on Layer Thumbnail (in Layers panel)", "125"},
                    {"135", "Restore Last Selection", "Cmd-Shift-D", "125"},
                    {"136", "Feather Selection", "Shift-F6", "125"},
                    {"137", "Move Marquee while drawing selection", "Hold Space while drawing marquee", "125"},
                    {"139", "Fit on Screen", "Double-click on Hand tool or Cmd-0", "138"},
                    {"140", "100% View Level (Actual Pixels)", "Double-Click on Zoom Tool or Cmd-Option-0", "138"},
                    {"141", "Zoom in", "Cmd-Space-Click or Cmd-Plus(+)", "138"},
                    {"142", "Zoom out", "Option-Space-Click or Cmd-Minus(\u2013)", "138"},
                    {"143", "Hide all tools and panels", "Tab", "138"},
                    {"144", "Hide all panels except Toolbox and Options bar", "Shift-Tab", "138"},
                    {"145", "Rotate through full screen modes", "F", "138"},
                    {"146", "Scroll image left or right in window", "Cmd-Shift-Page Up/Down", "138"},
                    {"147", "Jump/Zoom to part of Image", "Cmd-drag in Navigator panel", "138"},
                    {"148", "Toggles layer mask on/off as rubylith", "\\", "138"},
                    {"150", "Create new layer", "Cmd-Shift-N", "149"},
                    {"151", "Select non-contiguous layers", "Cmd-Click layers", "149"},
                    {"152", "Select contiguous layers", "Click one layer, then Shift-Click another layer", "149"},
                    {"153", "Delete Layer", "Delete key (while in the Move tool)", "149"},
                    {"154", "View contents of layer mask", "Option-Click layer mask icon", "149"},
                    {"155", "Temporarily turn off layer mask", "Shift-Click layer mask icon", "149"},
                    {"156", "Clone layer as you move it", "Option-Drag", "149"},
                    {"157", "Find/Select layer containing object", "Right-Click on the object w/Move tool", "149"},
                    {"158", "Change layer opacity", "Number pad keys (w/Move tool selected)", "149"},
                    {"159", "Cycle down or up through blend modes", "Shift-Plus(+) or Minus(\u2013)", "149"},
                    {"160", "Change to a specific blend mode", "(w/Move tool) Shift-Option-letter (ie: N=Normal, M=Multiply. etc.)", "149"},
                    {"161", "Switch to layer below/above current layer", "Option-[ or Option-]", "149"},
                    {"162", "Move layer below/above current layer", "Cmd-[ or Cmd-]", "149"},
                    {"164", "Select all text on layer", "Double-Click on T thumbnail in Layers panel", "163"},
                    {"165", "Increase/Decrease size of selected text by 2 pts", "Cmd-Shift->/<", "163"},
                    {"166", "Increase/Decrease size of selected text by 10 pts", "Cmd-Shift-Option->/<", "163"},
                    {"167", "Increase/Decrease kerning/tracking", "Option-Right/Left Arrow", "163"},
                    {"168", "Align text left/center/right", "Cmd-Shift-L/C/R", "163"},
                    {"170", "Fill selection with background color", "Cmd-Delete", "169"},
                    {"171", "Fill selection with foreground color", "Option-Delete", "169"},
                    {"172", "Fill selection with foreground color using Lock\u00a0Transparent Pixels", "Shift-Option-Delete", "169"},
                    {"173", "Fill selection with source state in History panel", "Cmd-Option-Delete", "169"},
                    {"174", "Display Fill dialog box", "Shift-Delete", "169"},
                    {"175", "Sample as background color", "Option-Click w/Eyedropper tool", "169"},
                    {"176", "To get Move tool", "While in any painting/editing tool-hold Cmd", "169"},
                    {"177", "To get Eyedropper with Paint tools", "Option", "169"},
                    {"178", "Change paint opacity (with Airbrush OFF)", "Number keys", "169"},
                    {"179", "Change paint opacity (with Airbrush ON)", "Shift-Number keys", "169"},
                    {"180", "Change Airbrush flow (with Airbrush ON)", "Number keys", "169"},
                    {"181", "Change Airbrush flow (with Airbrush OFF)", "Shift-Number keys", "169"},
                    {"182", "Cross-Hair Cursor", "Any painting/editing tool-turn Caps Lock on", "169"},
                    {"183", "Decrease/Increase Brush Size", "[ or ]", "169"},
                    {"184", "Decrease/Increase Hardness of Brush", "Shift-[ or Shift-]", "169"},
                    {"185", "Switch between preset Brushes", "< or >", "169"},
                    {"186", "Open Brushes pop-up panel", "Right-Click in Image window", "169"},
                    {"187", "Erase to History panel's source state", "Option-Eraser", "169"},
                    {"188", "Cycle down or up through blend modes", "Shift-Plus(+) or Minus(\u2013)", "169"},
                    {"189", "Change to a specific blend mode", "Shift-Option-letter (ie: N=Normal, M=Multiply, etc.)", "169"},
                    {"190", "Create fixed color target from within a dialog box", "Shift-Click in image window", "169"},
                    {"191", "Delete fixed color target", "Option-Click on target with Color Sampler tool", "169"},
                    {"192", "Create new spot-color channel from current\u00a0selection", "Cmd-Click on New Channel button in Channels\u00a0panel", "169"},
                    {"194", "To get Direct Selection tool while using Pen", "Cmd", "193"},
                    {"195", "Switch between Add-Anchor and Delete-Anchor Point tools", "Option", "193"},
                    {"196", "Switch from Path Selection tool to Convert Point tool when pointer is over anchor point", "Cmd-Option", "193"},
                    {"197", "To Select a whole path w/Direct Selection tool", "Option-click", "193"},
                    {"198", "Convert path to a selection", "Cmd-click on path name (in Paths panel)", "193"},
                    {"200", "Show/Hide Brushes panel", "F5", "199"},
                    {"201", "Show/Hide Color panel", "F6", "199"},
                    {"202", "Show/Hide Layers panel", "F7", "199"},
                    {"203", "Show/Hide Info panel", "F8", "199"},
                    {"204", "Show/Hide Actions panel", "Option-F9", "199"},
                    {"205", "Open Adobe Bridge", "Cmd-Option-O", "199"},
                    {"207", "Switch between open documents", "Cmd-Tab", "206"},
                    {"208", "Undo or Redo operations beyond last one", "Cmd-Option-Z/Cmd-Shift-Z", "206"},
                    {"209", "Apply Last Filter", "Cmd-F", "206"},
                    {"210", "Opens Last Filter Dialog Box", "Cmd-Option-F", "206"},
                    {"211", "Hand Tool", "Spacebar", "206"},
                    {"212", "Reset Dialog Box", "Hold Option, Cancel turns into Reset Button, Click it", "206"},
                    {"213", "Increase/Decrease value (in any option field) by 1\u00a0unit", "Up/Down Arrow", "206"},
                    {"214", "Increase/Decrease value (in any option field) by 10\u00a0units", "Shift-Up/Down Arrow", "206"},
                    {"215", "Replay last Transformation", "Cmd-Shift-T", "206"},
                    {"216", "Measure Angle between Lines (Protractor Function)", "After ruler is drawn, Option-Drag end of line with Ruler Tool", "206"},
                    {"217", "Move Crop Marquee while creating", "Hold Space while drawing", "206"},
                    {"218", "Snap Guide to Ruler ticks", "Hold Shift while dragging", "206"},
                    {"219", "Highlight Fields in Options bar (n/a for all tools)", "Enter", "206"},
                    {"220", "Don't Snap object edge while moving", "Hold Control while dragging", "206"},
                    {"222", "Move", "V", "221"},
                    {"223", "Marquee tools", "M", "221"},
                    {"224", "Lasso tools", "L", "221"},
                    {"225", "Quick Selection, Magic Wand", "W", "221"},
                    {"226", "Crop and Slice Tools", "C", "221"},
                    {"227", "Eyedropper, Color Sampler, Ruler, Note, Count", "I", "221"},
                    {"228", "Spot Healing Brush, Healing Brush, Patch, Red Eye", "J", "221"},
                    {"229", "Brush, Pencil, Color Replacement, Mixer Brush", "B", "221"},
                    {"230", "Clone Stamp, Pattern Stamp", "S", "221"},
                    {"231", "History Brush, Art History Brush", "Y", "221"},
                    {"232", "Eraser tools", "E", "221"},
                    {"233", "Gradient, Paint Bucket", "G", "221"},
                    {"234", "Dodge, Burn, Sponge", "O", "221"},
                    {"235", "Pen tools", "P", "221"},
                    {"236", "Type tools", "T", "221"},
                    {"237", "Path Selection, Direct Selection", "A", "221"},
                    {"238", "Rectangle, Rounded Rectangle, Ellipse, Polygon, Line, Custom Shape", "U", "221"},
                    {"239", "3D Tools", "K", "221"},
                    {"240", "3D Camera Tools", "N", "221"},
                    {"241", "Hand", "H", "221"},
                    {"242", "Rotate View", "R", "221"},
                    {"243", "Zoom", "Z", "221"},
                    {"244", "Default colors", "D", "221"},
                    {"245", "Switch Foreground and Background colors", "X", "221"},
                    {"246", "Quick Mask Mode", "Q", "221"},
            };

            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("SOFTWARES_ID", software_id));

            // Holds one object per parent row, in arrParent order. Each object has
            // SOFTWAREAREA_ID, SOFTWAREAREA_NAME and its objChild array.
            JSONArray jsonArrAll = new JSONArray();
            // Starts as an empty object and is replaced only when a group matches. When no group
            // matches, the code below works on this empty object rather than on a null reference.
            JSONObject jsonObj = new JSONObject();
            // Serves as the shared index for the group search loop and the later row loop, and
            // each loop resets it to 0.
            int i;

            try {
                // For each of the 18 parent rows, the whole child table is scanned, so the work
                // grows as parents times children. Children keep their table order inside the
                // group's objChild array. A parent with no matching child still gets an empty
                // array.
                for (int ip = 0; ip < arrParent.length; ip++) {
                    String parentId = arrParent[ip][0];
                    JSONArray objChildArr = new JSONArray();
                    for (int ic = 0; ic < arrChild.length; ic++) {
                        if (arrChild[ic][3]==parentId) {
                            JSONObject objChild = new JSONObject();
                            objChild.put("SHORTCUTS_ID", arrChild[ic][0]);
                            // The label gets the key text appended after an arrow when the third
                            // column is not empty; otherwise the bare label is used. For example,
                            // the row {"3", "Draw Marquee from Center", "Alt-Marquee", "2"} gets
                            // the SHORTCUTS_NAME "Draw Marquee from Center -> Alt-Marquee".
                            if (arrChild[ic][2]!=""){objChild.put("SHORTCUTS_NAME", arrChild[ic][1]+" -> "+arrChild[ic][2]);}
                            else{objChild.put("SHORTCUTS_NAME", arrChild[ic][1]);}
                            // The key text is also stored on its own, so the row layout can show
                            // it in a separate view next to the combined label.
                            objChild.put("SHORTCUTS_DESC", arrChild[ic][2]);
                            objChildArr.put(objChild);
                        }
                    }
                    JSONObject objParent = new JSONObject();
                    // The parent id is kept as a string, which the search loop below compares with
                    // equals.
                    objParent.put("SOFTWAREAREA_ID", parentId);
                    objParent.put("SOFTWAREAREA_NAME", arrParent[ip][1]);
                    objParent.put("objChild", objChildArr);
                    jsonArrAll.put(objParent);
                }
                // Searches the groups in order; the first group whose id equals software_area_id
                // wins, and the loop stops. For "26", the third group matches at i = 2, and its
                // objChild holds the 13 children with ids 27 to 39.
                for (i = 0; i < jsonArrAll.length(); i++) {
                    JSONObject c = jsonArrAll.getJSONObject(i);
                    // The id comes back as the stored string, so the match is textual: "026" would
                    // not match "26".
                    String softwarearea_id_json = c.getString("SOFTWAREAREA_ID");
                    if (software_area_id.equals(softwarearea_id_json)) {
                        jsonObj = jsonArrAll.getJSONObject(i);
                        break;
                    }
                }
            }
            catch (JSONException ex) {
                // A JSONException here is only printed. Any groups already built stay in
                // jsonArrAll, and jsonObj keeps whatever value it held at that point.
                ex.printStackTrace();
            }

            // If no group matched, jsonObj is the empty object and the getString call below
            // throws. The catch at the end then leaves shortcutsList empty and software_area_name
            // null.
            if (jsonObj != null) {
                try {
                    // Read once so the same id can be copied into every row map below. Like the
                    // name, it is identical for all rows on this screen.
                    String softwarearea_id = jsonObj.getString("SOFTWAREAREA_ID");
                    // Writes the activity's shortcuts field rather than a local variable, so the
                    // chosen array stays reachable after this method returns.
                    shortcuts = jsonObj.getJSONArray("objChild");
                    // Stored in the activity field for setTitle. It is reached only after the two
                    // reads above succeed, so a missing group leaves it null.
                    software_area_name = jsonObj.getString("SOFTWAREAREA_NAME");

                    if (shortcuts != null) {
                        for (i = 0; i < shortcuts.length(); i++) {
                            JSONObject c = shortcuts.getJSONObject(i);
                            // Storing each json item values in variable
                            String shortcut_id = c
                                    .getString("SHORTCUTS_ID");

                            // Rows are numbered from 1 in objChild order. For the "26" group, the
                            // first row gets "1." and the last gets "13." once the dot is appended
                            // below.
                            String shortcut_no = String.valueOf(i + 1);

                            String name = c
                                    .getString("SHORTCUTS_NAME");

                            String shortcut_desc = c
                                    .getString("SHORTCUTS_DESC");

                            // Adding value HashMap key => value
                            HashMap<String, String> map = new HashMap<String, String>();
                            // Each map uses exactly the keys listed in the adapter's from-array in
                            // onPostExecute, so the two sets of keys must stay in step when either
                            // is renamed.
                            map.put("SOFTWAREAREA_ID", softwarearea_id);
                            map.put("SHORTCUTS_ID", shortcut_id);
                            map.put("SHORTCUTS_NO", shortcut_no + ".");
                            map.put("SHORTCUTS_NAME", name);
                            map.put("SHORTCUTS_DESC", shortcut_desc);
                            // Appends to the shared list from the worker thread. The adapter that
                            // reads the list is created only after this loop ends, in
                            // onPostExecute.
                            shortcutsList.add(map);
                        }
                    }
                }
                catch (JSONException e) {
                    // If a read fails partway through, the rows added before the exception stay in
                    // shortcutsList, so a partial list is shown.
                    e.printStackTrace();
                }
            }
            // The result is unused. onPostExecute reads shortcutsList and software_area_name
            // instead.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismisses the dialog shown in onPreExecute before the adapter is bound.
            pDialog.dismiss();
            // onPostExecute already runs on the UI thread, so runOnUiThread runs this Runnable at
            // once instead of posting it for later.
            runOnUiThread(new Runnable() {
                public void run() {
                    // Binds each map to list_item_shortcuts by position in the two arrays.
                    // SOFTWAREAREA_ID goes to album_id, SHORTCUTS_ID to song_id, SHORTCUTS_NO to
                    // track_no, SHORTCUTS_NAME to album_name and SHORTCUTS_DESC to shortcut_key.
                    // The two arrays must keep the same length and order.
                    ListAdapter adapter = new SimpleAdapter(
                            ShortCutListActivity.this,
                            shortcutsList,
                            R.layout.list_item_shortcuts,
                            new String[] { "SOFTWAREAREA_ID", "SHORTCUTS_ID",
                                    "SHORTCUTS_NO", "SHORTCUTS_NAME",
                                    "SHORTCUTS_DESC" },
                            new int[] { R.id.album_id, R.id.song_id,
                                    R.id.track_no, R.id.album_name, R.id.shortcut_key });

                    // The adapter reads shortcutsList directly, so the screen shows whatever the
                    // task put in it. The list is empty when no group matched.
                    setListAdapter(adapter);
                    // When no group matched, software_area_name is null and the title is set from a
                    // null value.
                    setTitle(software_area_name);
                }
            });
        }
    }
}
