package unnamed;

/** Makes view models (ViewModelProvider.Factory); AppLabels.createViewModel takes one. */
public interface ModelFactory {
}
