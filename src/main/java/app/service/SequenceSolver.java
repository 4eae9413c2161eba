package app.service;

import java.util.ArrayList;
import java.util.List;

import app.math.GF;
import app.math.GFPoly;
import app.strings.ReflectHelper;

/** Computes check values for a block of values by polynomial division
 * over a Galois field, caching the generator polynomials it builds.
 */
public final class SequenceSolver {
    public final GF field;
    /** Generator polynomials, indexed by degree. */
    public final List<GFPoly> terms;

    /** Construct for the given field. */
    public SequenceSolver(GF field) {
	this.field = field;
	terms = new ArrayList<GFPoly>();
	/** P(x) = 1. */
	terms.add(new GFPoly(field, new int[]{1}));
    }

    /** Replaces the last t values of V with the remainder of dividing the
     * leading V.length - t values, shifted up by t, by the generator
     * polynomial of degree t.  Missing generators are built and cached first.
     */
    public final void extendSequence(int[] v, int t) {
	if (t == 0) throw new IllegalArgumentException(ReflectHelper.decodeString(""));
	int preLen = v.length - t;
	if (preLen <= 0) throw new IllegalArgumentException(ReflectHelper.decodeString(""));

	if (t >= terms.size()) {
	    GFPoly p = terms.get(terms.size() - 1);
	    for (int i = terms.size(); i <= t; ++i) {
		GFPoly q = new GFPoly(field, new int[]{1, field.ix[(i - 1) +field.offset]});
		if (!p.field.equals(field)) throw new IllegalArgumentException(ReflectHelper.decodeString(""));
		if (!p.isZero() && !q.isZero()) {
		    // Multiply p by q.
		    int[] a = p.x;
		    int aLength = a.length;
		    int[] b = q.x;
		    int bLength = b.length;
		    int[] product = new int[aLength + bLength - 1];
		    for (int j = 0; j < aLength; j++) {
			int aCoeff = a[j];
			for (int k = 0; k < bLength; k++) {
			    int index = j + k;
			    int previous = product[index];
			    product[index] = p.field.multiply(aCoeff, b[k]) ^ previous;
			}
		    }
		    GF pField = p.field;
		    p = new GFPoly(pField, product);
		} else {
		    p = p.field.zero;
		}
		terms.add(p);
	    }
	}

	GFPoly p = terms.get(t);

	/** Copy the leading values and shift them up by t.
	 */
	int[] z = new int[preLen];
	System.arraycopy(v, 0, z, 0, preLen);
	GFPoly Z = new GFPoly(field, z).multiplyByMonomial(t, 1);
	if (!Z.field.equals(p.field)) throw new IllegalArgumentException(ReflectHelper.decodeString(""));
	if (p.isZero()) throw new IllegalArgumentException(ReflectHelper.decodeString(""));

	// Long division of Z by p.
	GFPoly quotient = Z.field.zero;
	int leading = p.getCoefficient(p.x.length - 1);
	GF zField = Z.field;
	if (leading == 0) throw new ArithmeticException();
	int inverseLeading = zField.ix[zField.size - zField.logTable[leading] - 1];
	GFPoly remainder;
	GFPoly term;
	for (remainder = Z; remainder.x.length - 1 >= p.x.length - 1
		&& !remainder.isZero(); remainder = remainder.addOrSubtract(term)) {
	    int[] rx = remainder.x;
	    int degreeDifference = rx.length - 1 - (p.x.length - 1);
	    int scale = Z.field.multiply(remainder.getCoefficient(rx.length - 1), inverseLeading);
	    term = p.multiplyByMonomial(degreeDifference, scale);
	    GF monomialField = Z.field;
	    if (degreeDifference < 0) throw new IllegalArgumentException();
	    GFPoly iterationQuotient;
	    if (scale == 0) {
		iterationQuotient = monomialField.zero;
	    } else {
		degreeDifference++;
		int[] monomial = new int[degreeDifference];
		monomial[0] = scale;
		iterationQuotient = new GFPoly(monomialField, monomial);
	    }
	    quotient = quotient.addOrSubtract(iterationQuotient);
	}

	GFPoly[] qr = new GFPoly[]{quotient, remainder};
	int[] qx = qr[1].x;
	int qxt = t - qx.length;	// by how much did we shrink?

	for (int i = 0; i < qxt; ++i)
	    v[preLen + i] = 0;
	System.arraycopy(qx, 0, v, preLen + qxt, qx.length);
    }
}
