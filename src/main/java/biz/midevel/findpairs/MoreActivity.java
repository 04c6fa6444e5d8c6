/*
 * Shows the page named by the moregames_url string in a WebView; the close button finishes the
 * activity.
 */
package biz.midevel.findpairs;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MoreActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		((WebView)findViewById(R.id.webView1)).loadUrl(getString(R.string.moregames_url));
		findViewById(R.id.buttonClose).setOnClickListener(view -> finish());
	}
}
