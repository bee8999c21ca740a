/*
 * Turns the enabled flag into a list of toggle steps and replaces the pending steps of the
 * passage's steps manager with it. It then sets the state's enabled value from
 * AppState.FALSE_VALUE and returns UnitValue.INSTANCE. The state and flag are captured at
 * construction, and each invoke repeats the same replacement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BooleanListTask implements Action {
    public BooleanListTask(PassageState passageState, boolean enabled) {
        super();
        this.state = passageState;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        PassageState passageState = state;

        StepsManager passageStepsManager = passageState.stepsManager;
        boolean enable = enabled;

        {
            // Wraps the single flag as a list; the loop below maps each entry to a ToggleStep.
            Iterable passageStepDatas = ListHelpers.listOf(enable);

            List toToggle = new ArrayList(IterableHelpers.collectionSizeOrDefault(passageStepDatas, 10));

            {
                Iterator iterator = passageStepDatas.iterator();

                while (iterator.hasNext()) {
                    Object stepData = iterator.next();
                    boolean toEnable = (Boolean) stepData;

                    toToggle.add(new ToggleStep(toEnable));
                }

            }

            // Clearing first means steps queued earlier are discarded rather than merged with the
            // new ones.
            StepList pendingSteps = (StepList) passageStepsManager.pendingSteps;
            pendingSteps.clear();

            CollectionHelpers.addAllTo(toToggle, pendingSteps);
        }

        passageState.setEnabled((Boolean) AppState.FALSE_VALUE.getValue());
        return UnitValue.INSTANCE;
    }

    public final boolean enabled;

    public final PassageState state;
}
