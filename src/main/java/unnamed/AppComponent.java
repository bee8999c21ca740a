package unnamed;

/** The component a ServiceHost of type 5 holds. */
public class AppComponent {
}
