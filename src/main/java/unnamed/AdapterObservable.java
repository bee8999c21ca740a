package unnamed;

/** The observers of an ItemAdapter's data. */
public final class AdapterObservable extends android.database.Observable {
}
