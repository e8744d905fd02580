/*
 * Puts several unrelated one-argument conversions behind one Function, chosen by the kind fixed at
 * construction: passing a Method through, a method's first parameter type, a Date to and from
 * epoch seconds or milliseconds as decimal text, and a fresh ReentrantLock. The branches cast
 * their input, so an argument of the wrong type throws ClassCastException.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

public final class MultiFunction implements Function {
    public final int kind;

    public MultiFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            case 0: {
                return (Method) object;
            }
            case 1: {
                // Throws ArrayIndexOutOfBoundsException for a method that takes no parameters.
                return ((Method) object).getParameterTypes()[0];
            }
            case 2: {
                Date date = (Date) object;
                long time = date.getTime();
                // Division truncates toward zero, so a negative time with a remainder needs one
                // subtracted: -1500 ms gives -1 here with remainder -500, so "-2" is returned,
                // while 1500 ms gives "1".
                long seconds = time / 1000L;
                // seconds rounded toward negative infinity
                return String.valueOf(time - seconds * 1000L != 0L && ((1000L ^ time) >> 63 | 1L) < 0L ? seconds - 1L : seconds);
            }
            case 3: {
                CharSequence charSequence = (CharSequence) object;
                long seconds = Long.parseLong(charSequence.toString());
                // seconds * 1000, throwing on overflow
                int leadingZeros = Long.numberOfLeadingZeros(seconds) + Long.numberOfLeadingZeros(~seconds);
                leadingZeros += Long.numberOfLeadingZeros(1000L);
                leadingZeros += Long.numberOfLeadingZeros(-1001L);
                long millis;
                if (leadingZeros > 65) {
                    millis = seconds * 1000L;
                } else {
                    // Below 64 the product cannot fit a long (seconds = 2^60 sums to 57); in the
                    // 64–65 band it multiplies and verifies by dividing back.
                    if (leadingZeros < 64) {
                        throw new ArithmeticException();
                    }
                    millis = seconds * 1000L;
                    if (seconds != 0L && millis / seconds != 1000L) {
                        throw new ArithmeticException();
                    }
                }
                return new TimeValue(millis);
            }
            case 4: {
                Date date = (Date) object;
                return String.valueOf(date.getTime());
            }
            case 5: {
                CharSequence charSequence = (CharSequence) object;
                long millis = Long.parseLong(charSequence.toString());
                return new TimeValue(millis);
            }
            default: {
                return new ReentrantLock();
            }
        }
    }
}
