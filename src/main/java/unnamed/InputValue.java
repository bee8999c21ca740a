package unnamed;

/** The input a combine task is applied to. */
public class InputValue {
}
