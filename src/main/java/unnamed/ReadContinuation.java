/*
 * Each resume stores the incoming result, marks label and re-enters FileSource.readFile with this
 * same object. That way the label, saved value and open stream survive between suspensions.
 */
package unnamed;

import java.io.FileInputStream;

/** The state of a suspended FileSource.readFile: its label, the resumed result and the stream it holds open. */
public final class ReadContinuation extends BaseContinuation {
    public final FileSource source;
    public int label;
    public Object result;
    public Object saved;
    public FileInputStream stream;

    public ReadContinuation(FileSource source, BaseContinuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells readFile that this call resumes it
        this.label |= Integer.MIN_VALUE;
        // Passing this object rather than a new continuation keeps its fields' state across the
        // re-entry.
        return FileSource.readFile(source, this);
    }
}
