package app.scenes.permission;

// Lets only the positive dialog result (-1) through.
public final class MinusOneFilter<T, R> implements j.a.a.e.e_2<Integer, Boolean> {
    public static final MinusOneFilter INSTANCE = new MinusOneFilter();

    @Override
    public final Boolean a(Integer num) {
        if (num == null) {
            return Boolean.FALSE;
        }
        int intValue = num.intValue();
        return Boolean.valueOf(intValue == -1);
    }
}
