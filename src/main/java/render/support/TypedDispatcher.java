/*
 * Picks one of several unrelated behaviours from the integer type fixed at construction, so one
 * object serves three interfaces. get() maps codes 0 to 11 to fixed error texts. invoke() calls
 * one of three listener methods on its argument. fromBundle() rebuilds an object from a Bundle for
 * codes 21 to 28, and every other code dispatches on a stored rating type. Two static helpers cast
 * to, and return, the platform MeasurementManager class.
 */
package render.support;

import C6.m;

import W5.x_2;

import ac.q_2;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.Bundle;

import app.util.MessageSupplier;

import app.ads2.A_2;
import app.ads2.B_2;
import app.ads2.C_2;
import app.ads2.E_2;
import app.ads2.F_2;
import app.ads2.G_2;
import app.ads2.I_2;
import app.ads2.K_2;
import app.ads2.M_2;
import app.ads2.N_2;
import app.ads2.O_2;
import app.ads2.Z_2;
import app.ads2.f0_2;
import app.ads2.m0_2;
import app.ads2.q0;
import app.ads2.s0_2;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;
import java.util.Objects;

public final class TypedDispatcher implements MessageSupplier, W5.g_2, c5.b_2 {
    public final int type;

    public TypedDispatcher(int type) {
        this.type = type;
    }

    @Override // app.util.MessageSupplier
    public Object get() {
        // Codes are tested in order, and codes 7 to 11 are settled in the chained condition below.
        // Any code outside 0 to 11, for example 18 or -1, returns the PlaceholderSource text.
        int code = this.type;
        if (code == 0) {
            return "ColorSource don't found. Can't parse color";
        }
        if (code == 1) {
            return "ColorSource don't found. Can't create Gradient";
        }
        if (code == 2) {
            return "ColorSource don't found. Set one of: color, gradient, context_color, context_gradient";
        }
        if (code == 3) {
            return "Failed to parse all colors. Check if colors are specified correctly.";
        }
        if (code == 4) {
            return "BackgroundSource don't found. Can't create Color";
        }
        if (code == 5) {
            return "Not all colors were parsed, check if the colors are specified correctly";
        }
        if (code == 6) {
            return "BackgroundSource don't found. Can't create Image";
        }
        if (code != 7) {
            // Reached for every code except 0 to 7. Code 8 gives the html/xml ResourceSource text,
            // 9 the base64/url/payload one, 10 the empty-algorithms text and 11 the
            // partly-applied-algorithms text; anything else gives the PlaceholderSource text.
            return code != 8 ? code != 9 ? code != 10 ? code != 11 ? "PlaceholderSource don't found. Can't create Color" : "Not all BrokenCreativeDetector algorithms were applied, check if the algorithms are specified correctly" : "BrokenCreativeDetector algorithms is empty" : "ResourceSource don't found. Set one of: base64, url, payload" : "ResourceSource don't found. Set one of: html, xml";
        }
        return "BackgroundSource don't found. Set one of: color, gradient";
    }

    @Override
    public void invoke(Object obj) {
        // Every branch casts the argument to f0_2, so any other type raises ClassCastException.
        // Code 18 passes a new timed-out error to onPlayerError, 19 calls onSeekProcessed, and
        // every other code, including 0, calls onRenderedFirstFrame.
        switch (this.type) {
            case 18:
                ((f0_2) obj).onPlayerError(new c5.g_2(2, new m("Player release timed out."), 1003));
                return;
            case 19:
                ((f0_2) obj).onSeekProcessed();
                return;
            default:
                ((f0_2) obj).onRenderedFirstFrame();
                return;
        }
    }

    /**
     * A plain cast: a null argument comes back as null, and any object that is not a
     * MeasurementManager raises ClassCastException.
     */
    public static MeasurementManager asMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    @Override
    public c5.c_2 fromBundle(Bundle bundle) {
        switch (this.type) {
            case 21: {
                // Case 21 fills each builder field from the bundle when the key is present, and
                // otherwise from the matching field of the static default instance. A bundle
                // holding only some keys therefore still yields a complete object.
                B_2 defaults = B_2.J;
                A_2 builder = new A_2();
                // The class loader is set before the getParcelable calls below, because Bundle
                // uses it when unmarshalling the Metadata and DrmInitData values.
                if (bundle != null) {
                    ClassLoader classLoader = W5.a_2.class.getClassLoader();
                    // read only so that x_2 is initialized before the class loader is set
                    int initValue = x_2.a;
                    bundle.setClassLoader(classLoader);
                }
                String valueK = bundle.getString(B_2.K);
                builder.a = valueK == null ? defaults.b : valueK;
                String valueL = bundle.getString(B_2.L);
                builder.b = valueL == null ? defaults.c : valueL;
                String valueM = bundle.getString(B_2.M);
                builder.c = valueM == null ? defaults.d : valueM;
                builder.d = bundle.getInt(B_2.N, defaults.e);
                builder.e = bundle.getInt(B_2.O, defaults.f);
                builder.f = bundle.getInt(B_2.P, defaults.g);
                builder.g = bundle.getInt(B_2.Q, defaults.h);
                String valueR = bundle.getString(B_2.R);
                builder.h = valueR == null ? defaults.j : valueR;
                Metadata metadata = (Metadata) bundle.getParcelable(B_2.S);
                builder.i = metadata == null ? defaults.k : metadata;
                String valueT = bundle.getString(B_2.T);
                builder.j = valueT == null ? defaults.l : valueT;
                String valueU = bundle.getString(B_2.U);
                builder.k = valueU == null ? defaults.m : valueU;
                builder.l = bundle.getInt(B_2.V, defaults.n);
                // Byte arrays are stored under keys W + "_" + index, with the index written in
                // base 36 (0 to 9, then a to z, then 10). Reading stops at the first missing
                // index, so with keys _0, _1 and _3 present only two arrays are collected.
                ArrayList list = new ArrayList<>();
                int index = 0;
                while (true) {
                    StringBuilder key = new StringBuilder();
                    key.append(B_2.W);
                    key.append("_");
                    String indexText = Integer.toString(index, 36);
                    key.append(indexText);
                    byte[] entry = bundle.getByteArray(key.toString());
                    if (entry != null) {
                        list.add(entry);
                        index++;
                    } else {
                        builder.m = list;
                        // There is no default here: an absent key leaves builder.n null, and the
                        // same holds for builder.u below.
                        builder.n = (DrmInitData) bundle.getParcelable(B_2.X);
                        builder.o = bundle.getLong(B_2.Y, defaults.q);
                        builder.p = bundle.getInt(B_2.Z, defaults.r);
                        builder.q = bundle.getInt(B_2.a0, defaults.s);
                        builder.r = bundle.getFloat(B_2.b0, defaults.t);
                        builder.s = bundle.getInt(B_2.c0, defaults.u);
                        builder.t = bundle.getFloat(B_2.d0, defaults.v);
                        builder.u = bundle.getByteArray(B_2.e0);
                        builder.v = bundle.getInt(B_2.f0, defaults.x);
                        Bundle nested = bundle.getBundle(B_2.g0);
                        // builder.w is set only when the nested bundle exists; otherwise it keeps
                        // the builder's initial value.
                        if (nested != null) {
                            builder.w = (X5.b_2) X5.b_2.k.fromBundle(nested);
                        }
                        builder.x = bundle.getInt(B_2.h0, defaults.z);
                        builder.y = bundle.getInt(B_2.i0, defaults.A_3);
                        builder.z = bundle.getInt(B_2.j0, defaults.B);
                        builder.A = bundle.getInt(B_2.k0, defaults.C);
                        builder.B = bundle.getInt(B_2.l0, defaults.D);
                        builder.C = bundle.getInt(B_2.m0, defaults.E);
                        builder.D = bundle.getInt(B_2.o0, defaults.F);
                        builder.E = bundle.getInt(B_2.p0, defaults.G);
                        builder.F = bundle.getInt(B_2.n0, defaults.H);
                        return new B_2(builder);
                    }
                }
            }
            case 22:
                // Case 22 passes W5.a_2.d the check that the stored rating type equals 0, with -1
                // read when the key is absent. It then builds C_2 with the C_2.g flag only when
                // C_2.f is true, and uses the no-argument C_2 otherwise.
                W5.a_2.d(bundle.getInt(m0_2.b, -1) == 0);
                return bundle.getBoolean(C_2.f, false) ? new C_2(bundle.getBoolean(C_2.g, false)) : new C_2();
            case 23: {
                // Each of the four nested bundles is optional. An absent one is replaced by its
                // class's static default instance (I_2.g, O_2.J, G_2.n, K_2.d) instead of being
                // parsed, and the third constructor argument is always null.
                String string = bundle.getString(M_2.i, "");
                Objects.requireNonNull(string);
                Bundle timingBundle = bundle.getBundle(M_2.j);
                I_2 timing = timingBundle == null ? I_2.g : (I_2) I_2.m.fromBundle(timingBundle);
                Bundle textInfoBundle = bundle.getBundle(M_2.k);
                O_2 textInfo = textInfoBundle == null ? O_2.J : (O_2) O_2.r0.fromBundle(textInfoBundle);
                Bundle rangeBundle = bundle.getBundle(M_2.l);
                G_2 range = rangeBundle == null ? G_2.n : (G_2) F_2.m.fromBundle(rangeBundle);
                Bundle uriInfoBundle = bundle.getBundle(M_2.m);
                return new M_2(string, range, null, timing, textInfo, uriInfoBundle == null ? K_2.d : (K_2) K_2.h.fromBundle(uriInfoBundle));
            }
            case 24: {
                F_2 defaults = F_2.g;
                E_2 builder = new E_2();
                // Case 24 passes range conditions to W5.a_2.d. The first long must be at least 0,
                // and the second at least 0 or exactly Long.MIN_VALUE, so a stored second value of
                // -5 fails while Long.MIN_VALUE passes.
                long first = bundle.getLong(F_2.h, defaults.b);
                W5.a_2.d(first >= 0);
                builder.a = first;
                long second = bundle.getLong(F_2.i, defaults.c);
                W5.a_2.d(second == Long.MIN_VALUE || second >= 0);
                builder.b = second;
                // The three flags fall back to the fields of the static default instance F_2.g,
                // not to false.
                builder.c = bundle.getBoolean(F_2.j, defaults.d);
                builder.d = bundle.getBoolean(F_2.k, defaults.e);
                builder.e = bundle.getBoolean(F_2.l, defaults.f);
                return new G_2(builder);
            }
            case 25:
                // Case 25 uses no builder. Absent long keys fall back to Long.MIN_VALUE + 1 and
                // absent float keys to -Float.MAX_VALUE, read in the order I_2.h to I_2.l.
                return new I_2(bundle.getLong(I_2.h, -9223372036854775807L), bundle.getLong(I_2.i, -9223372036854775807L), bundle.getLong(I_2.j, -9223372036854775807L), bundle.getFloat(I_2.k, -3.4028235E38f), bundle.getFloat(I_2.l, -3.4028235E38f));
            case 26: {
                // Case 26 sets only three builder fields. Each getter returns null for an absent
                // key, and that null goes into the K_2.
                q_2 builder = new q_2(4);
                builder.c = (Uri) bundle.getParcelable(K_2.e);
                builder.e = bundle.getString(K_2.f);
                builder.d = bundle.getBundle(K_2.g);
                return new K_2(builder);
            }
            case 27: {
                N_2 builder = new N_2();
                builder.a = bundle.getCharSequence(O_2.K);
                builder.b = bundle.getCharSequence(O_2.L);
                builder.c = bundle.getCharSequence(O_2.M);
                builder.d = bundle.getCharSequence(O_2.N);
                builder.e = bundle.getCharSequence(O_2.O);
                builder.f = bundle.getCharSequence(O_2.P);
                builder.g = bundle.getCharSequence(O_2.Q);
                byte[] byteArray = bundle.getByteArray(O_2.T);
                String keyM0 = O_2.m0;
                // containsKey is checked first so that an absent key gives null instead of
                // getInt's 0, keeping "not set" apart from a stored 0.
                Integer storedInt = bundle.containsKey(keyM0) ? Integer.valueOf(bundle.getInt(keyM0)) : null;
                // The array is cloned so the builder holds its own copy, and later writes to the
                // bundle's array do not reach the built object.
                byte[] copy = byteArray == null ? null : (byte[]) byteArray.clone();
                builder.j = copy;
                builder.k = storedInt;
                builder.l = (Uri) bundle.getParcelable(O_2.U);
                builder.x = bundle.getCharSequence(O_2.f0);
                builder.y = bundle.getCharSequence(O_2.g0);
                builder.z = bundle.getCharSequence(O_2.h0);
                builder.C = bundle.getCharSequence(O_2.k0);
                builder.D = bundle.getCharSequence(O_2.l0);
                builder.E = bundle.getCharSequence(O_2.n0);
                builder.G = bundle.getBundle(O_2.q0);
                // From here on each key is read only when containsKey reports it, so an absent key
                // leaves the builder field at its initial value instead of overwriting it with 0
                // or false. The two nested bundles go through m0_2.c only when present and
                // non-null.
                String keyR = O_2.R;
                if (bundle.containsKey(keyR)) {
                    Bundle nested = bundle.getBundle(keyR);
                    if (nested != null) {
                        builder.h = (m0_2) m0_2.c.fromBundle(nested);
                    }
                }
                String keyS = O_2.S;
                if (bundle.containsKey(keyS)) {
                    Bundle nested = bundle.getBundle(keyS);
                    if (nested != null) {
                        builder.i = (m0_2) m0_2.c.fromBundle(nested);
                    }
                }
                String keyV = O_2.V;
                if (bundle.containsKey(keyV)) {
                    builder.m = bundle.getInt(keyV);
                }
                String keyW = O_2.W;
                if (bundle.containsKey(keyW)) {
                    builder.n = bundle.getInt(keyW);
                }
                String keyX = O_2.X;
                if (bundle.containsKey(keyX)) {
                    builder.o = bundle.getInt(keyX);
                }
                String keyP0 = O_2.p0;
                if (bundle.containsKey(keyP0)) {
                    builder.p = bundle.getBoolean(keyP0);
                }
                String keyY = O_2.Y;
                if (bundle.containsKey(keyY)) {
                    builder.q = bundle.getBoolean(keyY);
                }
                String keyZ = O_2.Z;
                if (bundle.containsKey(keyZ)) {
                    builder.r = bundle.getInt(keyZ);
                }
                String keyA0 = O_2.a0;
                if (bundle.containsKey(keyA0)) {
                    builder.s = bundle.getInt(keyA0);
                }
                String keyB0 = O_2.b0;
                if (bundle.containsKey(keyB0)) {
                    builder.t = bundle.getInt(keyB0);
                }
                String keyC0 = O_2.c0;
                if (bundle.containsKey(keyC0)) {
                    builder.u = bundle.getInt(keyC0);
                }
                String keyD0 = O_2.d0;
                if (bundle.containsKey(keyD0)) {
                    builder.v = bundle.getInt(keyD0);
                }
                String keyE0 = O_2.e0;
                if (bundle.containsKey(keyE0)) {
                    builder.w = bundle.getInt(keyE0);
                }
                String keyI0 = O_2.i0;
                if (bundle.containsKey(keyI0)) {
                    builder.A = bundle.getInt(keyI0);
                }
                String keyJ0 = O_2.j0;
                if (bundle.containsKey(keyJ0)) {
                    builder.B = bundle.getInt(keyJ0);
                }
                String keyO0 = O_2.o0;
                if (bundle.containsKey(keyO0)) {
                    builder.F = bundle.getInt(keyO0);
                }
                return new O_2(builder);
            }
            case 28: {
                // Case 28 passes W5.a_2.d the check that the stored rating type equals 1. -1.0f is
                // the fallback for an absent value, so an absent key and a stored -1.0f both
                // select the no-argument constructor.
                W5.a_2.d(bundle.getInt(m0_2.b, -1) == 1);
                float value = bundle.getFloat(Z_2.e, -1.0f);
                return value == -1.0f ? new Z_2() : new Z_2(value);
            }
            default: {
                // Every other type code reads the rating type, with -1 when absent, and hands the
                // whole bundle to the matching static parser: 0 to C_2.h, 1 to Z_2.f, 2 to q0.h
                // and 3 to s0_2.h.
                int ratingType = bundle.getInt(m0_2.b, -1);
                if (ratingType == 0) {
                    return C_2.h.fromBundle(bundle);
                }
                if (ratingType == 1) {
                    return Z_2.f.fromBundle(bundle);
                }
                if (ratingType == 2) {
                    return q0.h.fromBundle(bundle);
                }
                if (ratingType == 3) {
                    return s0_2.h.fromBundle(bundle);
                }
                // Any other value, including the -1 of an absent key, throws
                // IllegalArgumentException, so the bundle must carry one of the four known rating
                // types.
                throw new IllegalArgumentException(r.d_2.i(ratingType, "Unknown RatingType: "));
            }
        }
    }
}
