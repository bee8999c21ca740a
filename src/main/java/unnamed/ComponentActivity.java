package unnamed;

/** An activity that hands its back-invoked dispatcher to registrars. */
public class ComponentActivity extends android.app.Activity {
}
