/*
 * Shows the about screen from its layout and lets a click handler in that layout leave it through
 * the normal back behaviour.
 */
package telrelia.intrudersfinder.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import telrelia.intrudersfinder.R;

public class AboutActivity extends AppCompatActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
	
	public void backpressed(View v) {
		super.onBackPressed();
	}

}
