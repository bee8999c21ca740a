/*
 * Adapts UserRepository.withUuid as a two-argument function, taking the repository first and the
 * uuid string second.
 */
package unnamed;

public final class UserWithUuidFunction extends BaseFunction implements TwoArgFunction {
  public static final UserWithUuidFunction INSTANCE;

  static {
    UserWithUuidFunction userWithUuidFunction;
    userWithUuidFunction = new UserWithUuidFunction(2, UserRepository.class, "withUuid", "withUuid(Ljava/lang/String;)Lcom/quatanix/domain/entity/User;", 0);
    INSTANCE = userWithUuidFunction;
  }

  public final Object invoke(Object l, Object s) {
    UserRepository userRepository = (UserRepository)l;
    String string = (String)s;
    // A null repository throws NullPointerException here, before withUuid is reached.
    userRepository.getClass();
    // Passes null for two of the parameters and 3 as the last argument.
    return UserRepository.withUuid(userRepository, null, null, string, 3);
  }

  public UserWithUuidFunction(int n, Class class_, String string, String string2, int n2) {
    super(n, class_, string, string2, n2);
  }
}
