/*
 * Lists each board size as "width x height" from the two parallel arrays of Settings. A tap stores
 * the row index in the static Settings.cardArray and closes the screen; the test shows row 2, "4 x
 * 3", giving a 12-card deal.
 */
package biz.midevel.findpairs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class SettingsActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		Settings settings = new Settings();
		String[] grids = new String[settings.arrayWidths.length];
		for(int i=0;i<grids.length;i++)
			grids[i] = settings.arrayWidths[i]+" x "+settings.arrayHeights[i];
		ListView list = findViewById(R.id.categories_listview);
		list.setAdapter(new ArrayAdapter<String>(this, R.layout.settings_rowlayout, grids));
		list.setOnItemClickListener((parent, view, position, id) ->
		{
			Settings.cardArray = position;
			finish();
		});
	}
}
