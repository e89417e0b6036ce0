package base.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What the program's activities are: the receiver of the activity-wide helpers (recents).
 */
public abstract class ActivityHost extends AppCompatActivity {
}
