package com.free.vpn.proxy.hotspot;

/**
 * An extension field GF(2^m) with elements representable as a <code>int</code>. The first
 * <code>m</code> bits of the <code>int</code> represent the coefficients from 0-th to
 * (<code>m</code>-1)-th order. Higher order coefficients are dropped.
 */
public final class FiniteField {

    /**
     * m.
     */
    public int degree = 0;

    /**
     * p(x) = x^m + sum_(i=0)^(m-1) p_i x^i.
     */
    public final int polynomial;

    /**
     * Returns true if value is not too large for the field
     *
     * @param value Value to test
     * @return true if value fits in the bounds of the field
     */
    public final boolean inRange(final int value) {
        // At degree 31, 1 << 31 overflows to a negative int, so only the sign is checked.
        // Otherwise the value must fit in degree bits. For example, degree 3 accepts 0 to 7.
        return (degree == 31) ? value >= 0 : (value >= 0 && value < (1 << degree));
    }

    /**
     * Multiplies two elements i.e. polynomials under <code>this</code> field.
     *
     * @param a first element
     * @param b second element
     * @return a*b
     */
    public final int multiply(final int a, final int b) {
        int p = ViewUtils2.multiplyMod(a, b, polynomial);

        return p;
    }

    /**
     * Returns the multiplicative inverse of the specified element.
     * <p>
     * Every non-zero element a of GF(2^m) satisfies a^(2^m - 1) = 1, hence
     * a^(2^m - 2) * a = 1, so the inverse is computed as a^(2^m - 2)
     * by square-and-multiply.
     *
     * @param a encoded field element
     * @return a^(-1)
     */
    public final int inverse(final int a) {
        // For degree 3, e = 6, so the result is a^6. At degree 1, e is 0 and every element's
        // inverse is 1.
        int e = (1 << degree) - 2;
        if (e == 0) {
            return 1;
        }
        // Zero has no inverse; it is returned as 0 by convention.
        if (a == 0) {
            return 0;
        } else if (a == 1) {
            return 1;
        }
        int d = (e < 0) ? inverse(a) : a;
        int f = 1;
        int n = (e >= 0) ? e : -e;

        // Square-and-multiply: d takes the values a, a^2, a^4 and so on, and f collects the powers
        // for the set bits of n. For e = 6 (binary 110), f = a^2 * a^4.
        while (n != 0) {
            if ((n & 1) == 1) {
                f = multiply(f, d);
            }
            d = multiply(d, d);
            n = n >>> 1;
        }
        return f;
    }

    /**
     * Constructs a new field based upon the supplied encoded polynomial.
     *
     * @param encodedPoly a byte array that contains the irreducible polynomial
     */
    public FiniteField(final byte[] encodedPoly) {
        if (encodedPoly.length != 4) {
            throw new IllegalArgumentException("byte array is not an encoded finite field");
        }
        // Little-endian: byte 0 holds the lowest coefficients. For example, {0x0B, 0, 0, 0} gives
        // 0x0B, which is x^3 + x + 1.
        int poly = encodedPoly[0] & 0xff;
        poly |= (encodedPoly[1] & 0xff) << 8;
        poly |= (encodedPoly[2] & 0xff) << 16;
        poly |= (encodedPoly[3] & 0xff) << 24;
        polynomial = poly;

        /* set when the irreducibility test passes */
        boolean testResult = false;
		/* The initial polynomial p(X)=X which is use for the first iteration.
         * */
        int g = 2;
        // Irreducibility test: for each i up to half the degree, gcd(X^(2^(i+1)) + X, p) must be
        // 1. A zero polynomial fails at once.
        findPoly:
            if (polynomial != 0) {
                final int dPoly = ViewUtils2.degreeOf(polynomial);
                final int dPolyHalf = dPoly >>> 1;
                for (int i = 0; i < dPolyHalf; i++) {
			/* Calculation g^(2^i)(X) mod p(X) */
                    g = ViewUtils2.multiplyMod(g, g, polynomial);
			/* Calculation gcd(g^(2^i)+X, p(X)) */
                    int b = polynomial;

                    // In GF(2), XOR with 2 adds the polynomial X.
                    int a = g ^ 2;

                    while (b != 0) {
                        int temp = ViewUtils2.remainder(a, b);
                        a = b;
                        b = temp;
                    }
                    if (a != 1) {
                        break findPoly;
                    }
                }
                testResult = true;
            }
        if (!testResult) {
            throw new IllegalArgumentException("byte array is not an encoded finite field");
        }

        // Set only after the test passes. On failure the constructor throws before this line.
        degree = ViewUtils2.degreeOf(polynomial);
    }

    /**
     * Returns an explanation of the extension field and its irreducible
     * polynomial representation.
     *
     * @return a descriptive string
     */
    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("Finite Field GF(2^");
        s.append(degree).append(") = GF(2)[X]/<");
        if (polynomial == 0) {
            s.append('0');
        } else {
            int d = 1;
            // Lists the set bits from lowest to highest. For 0x0B this prints "1+x^1+x^3".
            byte c = (byte) (polynomial & 1);
            if (c == (byte) 0x01) {
                s.append('1');
            }
            int b = polynomial >>> 1;
            while (b != 0) {
                c = (byte) (b & 1);
                if (c == (byte) 0x01) {
                    s.append("+x^").append(d);
                }
                b = b >>> 1;
                d++;
            }
        }
        s.append("> ");

        return s.toString();
    }

    /**
     * Indicates whether another object is equal to this field object.
     *
     * @param o The reference object with which to compare.
     * @return true if this object is the same as the obj argument; false otherwise.
     */
    @Override
    public final boolean equals(Object o) {
        if ((o == null) || (!(o instanceof FiniteField))) {
            return false;
        }
        FiniteField e2 = (FiniteField) o;

        // Consistent with hashCode, since equal polynomials give equal hashes.
        return degree == e2.degree && polynomial == e2.polynomial;
    }

    /**
     * Returns a hash code of this field object.
     * The result is the encoded polynomial of the field.
     * @return a hash code value for this object.
     */
    @Override
    public final int hashCode() {
        return polynomial;
    }
}
