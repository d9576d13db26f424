// Stand-in for Unity's UnityPlayerActivity, where the game runs: here a plain Activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
