/*
 * Lists the scarf styles and opens a step-by-step Instruction screen for the tapped or selected
 * one, logging each view to both Google Analytics and Flurry. The options menu leads to the
 * lookbook, settings, a rate dialog and store pages. On creation a background thread fetches an
 * XML config that sets the static banner timings. The static dialog helpers are shared with
 * Lookbook, which calls showPaidVersionDialog for locked looks.
 */
package com.valnono.howtoscarf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class Main extends ListActivity implements View.OnTouchListener {
	/**
	 * Banner timing values, defaulting to 0 and 10, which the config thread overwrites when the
	 * download and parse succeed.
	 */
	public static int bannerDelay = 0;
	public static int bannerRefresh = 10;
	
    /**
     * Binds each ListItem to a list_item row showing its icon, name and description.
     */
    private class ListItemAdapter extends ArrayAdapter<ListItem> {

        private ArrayList<ListItem> items;

        public ListItemAdapter(Context context, int textViewResourceId, ArrayList<ListItem> items) {
                super(context, textViewResourceId, items);
                this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call instead of reusing convertView; a null item leaves
            // the row with the layout's defaults.
            View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item, null);
            ListItem o = items.get(position);
            if (o != null) {
                    ImageView iv = (ImageView)v.findViewById(R.id.item_image);
                    iv.setImageResource(o.getIcon());
                    TextView tt = (TextView) v.findViewById(R.id.item_name);
                    tt.setText(o.getName());
                    tt = (TextView) v.findViewById(R.id.item_description);
                    tt.setText(o.getDescription());
            }
            
            return v;
	    }
    }
    
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With readAgain false, defaults from preferences.xml are applied only when they have not
        // been applied before, so the user's choices are kept.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        
        Intent intent = getIntent();
        Uri uri = intent.getData();
        
        EasyTracker.getInstance().setContext(this);
        // utm_source takes precedence, and referrer is read only when it is absent. The campaign
        // is set from the whole URI, so the tracker reads its utm_ parameters from the query.
        if (uri != null) {
        	if (uri.getQueryParameter("utm_source") != null)
        		EasyTracker.getTracker().setCampaign(uri.toString());
        	else
        		if (uri.getQueryParameter("referrer") != null)
        			EasyTracker.getTracker().setReferrer(uri.getQueryParameter("referrer"));
        }
    	
        setContentView(R.layout.main);
     
        findViewById(R.id.add_more).setOnTouchListener(this);

        String[] s = getResources().getStringArray(R.array.names);		
        String[] d = getResources().getStringArray(R.array.descriptions);		
        ArrayList<ListItem> listItems = new ArrayList<ListItem>();
        // Throws ArrayIndexOutOfBoundsException if either string array is shorter than
        // Content.icons.
        for (int i = 0, len = Content.icons.length; i < len; ++i) 
        	listItems.add(new ListItem(Content.icons[i], s[i], d[i]));
        
        ListItemAdapter adapter = new ListItemAdapter(this, R.layout.list_item, listItems);
        setListAdapter(adapter);

        
        // The config download runs on its own thread because Android rejects network access on the
        // main thread; the list is already shown and does not wait for it.
        Thread t = new Thread(new Runnable() {
			public void run() {
				Main.processAdsConfig();
			}
        });
		t.start();        
    }
    
	/**
	 * Downloads and SAX-parses the ad config; only startElement does any work. For each banner
	 * element it reads the delay and refresh attributes, so <banner delay="5" refresh="30"/> sets
	 * 5 and 30, and with several banners the last one wins. A missing or non-numeric attribute
	 * makes parseInt throw, which the outer catch swallows; if only refresh fails, the new delay
	 * is kept with the old refresh. Any network or parse failure leaves the previous values.
	 */
	private static void processAdsConfig() {
		try {
			URL url = new URL("http://config.example/sys/config_ad.php?app=android_scarf");
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			try {
				InputStream in = new BufferedInputStream(urlConnection.getInputStream());
				Xml.parse(in, Xml.Encoding.UTF_8, new ContentHandler() {

					public void characters(char[] ch, int start, int length) throws SAXException {
					}

					public void endDocument() throws SAXException {
					}

					public void endElement(String uri, String localName, String qName) throws SAXException {
					}

					public void endPrefixMapping(String prefix) throws SAXException {
					}

					public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
					}

					public void processingInstruction(String target, String data) throws SAXException {
					}

					public void setDocumentLocator(Locator locator) {
					}

					public void skippedEntity(String name) throws SAXException {
					}

					public void startDocument() throws SAXException {
					}

					public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
						if (localName.equals("banner")) {
							bannerDelay = Integer.parseInt(atts.getValue("delay")); 
							bannerRefresh = Integer.parseInt(atts.getValue("refresh"));
						}
					}

					public void startPrefixMapping(String prefix, String uri) throws SAXException {
					}

				});
			} finally {
				// Runs whether parsing succeeds or throws, so the connection is released before
				// the exception reaches the outer catch.
				urlConnection.disconnect();
			}
		} catch (Exception e) {
		}
	}
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Pairs a button view id inside the dialog layout with the URL that button opens.
     */
    private static class DialogButton {
    	public int id;
    	public String url;
    	
    	public DialogButton(int id, String url) {
    		this.id = id;
    		this.url = url;
    	}
    }

    private static class OnClickListener implements View.OnClickListener {
    	private Activity parent;
    	private AlertDialog alert;
    	private String url;
    	
    	OnClickListener(Activity parent, AlertDialog alert, String url) {
    		this.parent = parent;
    		this.alert = alert;
    		this.url = url;
    	}
		
		/**
		 * Opens the URL with ACTION_VIEW and then cancels the dialog, which also fires the
		 * thank-you toast from the cancel listener.
		 */
		public void onClick(View v) {
			Uri uri = Uri.parse(url);
	        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	        parent.startActivity(intent);
	        this.alert.cancel();
		}

    }
    
    /**
     * The dialog is created before the buttons are wired because each click listener needs it in
     * order to cancel it. Ids missing from the inflated layout are skipped. Any cancel, whether by
     * a button or the back key, shows the thank-you toast.
     */
    private static void showButtonDialog(final Activity parent, int dialog, int title, int message, DialogButton... buttons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parent);
        builder.setIcon(R.drawable.icon);
        builder.setTitle(title);
        builder.setMessage(message);
        View v = parent.getLayoutInflater().inflate(dialog, null);
        builder.setView(v);
        AlertDialog alert = builder.create();

        for (DialogButton button: buttons) {
        	Button btn = (Button)v.findViewById(button.id);
        	if (btn != null) btn.setOnClickListener(new OnClickListener(parent, alert, button.url));
        }
        
        alert.setOnCancelListener(new AlertDialog.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
	        	Toast.makeText(parent.getApplicationContext(), R.string.thank_you, Toast.LENGTH_SHORT).show();			
			}
        });
        
        alert.show();
    }

	public static void showPaidVersionDialog(final Activity parent) {
        showButtonDialog(parent, R.layout.paid_version_dialog, R.string.app_name, R.string.paid_version_message, 
        		new DialogButton(R.id.market, "market://details?id=com.example.app.pro"));
	}
    
	/**
	 * The store button plus three social pages; the rate_dialog layout decides which of these ids
	 * actually exist.
	 */
	public static void showRateDialog(final Activity parent) {
        DialogButton[] buttons = {
        		new DialogButton(R.id.market, "market://details?id=com.example.app"),
        		new DialogButton(R.id.vk, "http://vk.com/example_page"),
        		new DialogButton(R.id.facebook, "http://www.facebook.com/example_page"),
        		new DialogButton(R.id.twitter, "http://twitter.com/example_page")};
        showButtonDialog(parent, R.layout.rate_dialog, R.string.rate_title, R.string.rate_message, buttons);
	}

    
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
        case R.id.rate_this:
        	showRateDialog(this);
        	break;
        case R.id.lookbook:
        	Intent intent = new Intent(this, Lookbook.class);
			// The names and images arrays are indexed together by Lookbook, so their lengths must
			// match.
			intent.putExtra(Lookbook.extraNames, getResources().getStringArray(R.array.lookbook_names));
			intent.putExtra(Lookbook.extraImages, Content.lookbookImages);
			startActivity(intent);
        	break;
        case R.id.settings:
        	startActivity(new Intent(this, Settings.class));
        	break;
        case R.id.more_our_app: 
        	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExamplePublisher")));
        	Toast.makeText(getApplicationContext(), R.string.welcome, Toast.LENGTH_SHORT).show();			
        	break;
        default:
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
    
    private void openUrl(String url) {
		Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);    	
    }
    
    
    @Override
    public void onStart() {
        super.onStart();
        // Session start and stop for both trackers are paired here and in onStop.
        EasyTracker.getInstance().activityStart(this);
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }
	
    /**
     * Sets the tracker context before sending, then records the same path as a Flurry show_guide
     * event with a name parameter.
     */
    private void trackInstruction(String v) {
    	EasyTracker.getInstance().setContext(this);
        EasyTracker.getTracker().sendView(v);
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("name", v);
        FlurryAgent.logEvent("show_guide", parameters);    	
    }
    
    /**
     * Logged under the /add_more path before the store page opens.
     */
    void openPaidVersionsPage() {
    	trackInstruction("/add_more");
    	openUrl("market://details?id=com.example.app.pro");
    }
    
    /**
     * Same pattern as Lookbook: consumes only ACTION_DOWN on the add_more view.
     */
    public boolean onTouch(View view, MotionEvent event) {
    	boolean result = false;
    	
    	if (event.getAction() == MotionEvent.ACTION_DOWN)
    		if (view != null) switch (view.getId()) {
    		case R.id.add_more:
    			openPaidVersionsPage();
    			result = true;
    			break;
    		}
    	
    	return result;
    }
    
    /**
     * A null item does nothing; this happens when the right key is pressed with no row selected.
     * Each icon in Content.icons has a case that sets Images and logs a path. Any other icon opens
     * the paid versions page and returns without starting Instruction.
     */
    private void startInstructionForItem(ListItem item) {
		if (item != null) {
			Intent intent = new Intent(this, Instruction.class);
			intent.putExtra("Name", item.getName());
			switch (item.getIcon()) {
			case R.drawable.ico_casual: 
				intent.putExtra("Images", Content.casualImages);
				trackInstruction("/casual");
				break;
			case R.drawable.ico_ascot: 
				intent.putExtra("Images", Content.ascotImages);
				trackInstruction("/ascot");
				break;
			case R.drawable.ico_bandit: 
				intent.putExtra("Images", Content.banditImages);
				trackInstruction("/bandit");
				break;
			case R.drawable.ico_western: 
				intent.putExtra("Images", Content.westernImages);
				trackInstruction("/western");
				break;
			case R.drawable.ico_cowboy: 
				intent.putExtra("Images", Content.cowboyImages);
				trackInstruction("/cowboy");
				break;
			case R.drawable.ico_fake_knot: 
				intent.putExtra("Images", Content.fakeKnotImages);
				trackInstruction("/fakeKnot");
				break;
			case R.drawable.ico_twice_around: 
				intent.putExtra("Images", Content.twiceAroundImages);				
				trackInstruction("/twiceAround");
				break;
			case R.drawable.ico_accordion_bow: 
				intent.putExtra("Images", Content.accordionBowImages);
				trackInstruction("/accordionBow");
				break;
			case R.drawable.ico_2003: 
				intent.putExtra("Images", Content.hairBandScarfImages);				
				trackInstruction("/2003");
				break;
			case R.drawable.ico_3003: 
				intent.putExtra("Images", Content.p3003Images);
				trackInstruction("/3003");
				break;
		   	default:
		   		openPaidVersionsPage();
		   		return;
			}
			startActivity(intent);	    	
		}
    }
    
    
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		ListItem item = (ListItem) l.getItemAtPosition(position);
		startInstructionForItem(item);
	}
  
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean result = false;
    	
        switch (keyCode) {
        // Both right keys open the selected row and are consumed; all other keys go to the default
        // handling.
        case KeyEvent.KEYCODE_SOFT_RIGHT:
        case KeyEvent.KEYCODE_DPAD_RIGHT:
        	startInstructionForItem((ListItem)getListView().getSelectedItem());
        	result = true;
        	break;
       	default:
       		result = super.onKeyDown(keyCode, event);
        }
    
    	return result;
    }

    @Override
    public void onStop() {
      super.onStop();
      FlurryAgent.onEndSession(this);
      EasyTracker.getInstance().activityStop(this); 
    }
}
