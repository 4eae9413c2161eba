// Stand-in for a Play services ads internal (its shaded protobuf-lite runtime, the generated-message base: default instances, builders, lists; no wire parsing).
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps only the default instances, builders and lists of the protobuf-lite message base; unlike
 * protobuf-lite, which decodes the wire format, each parse method here throws an invalid-message
 * exception without reading its input.
 */
public abstract class zzhbe<M extends zzhbe<M, B>, B extends zzhay> {
    private static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object zzde(zzhbd operation, Object input, Object extra);

    public static <E> zzhbq<E> zzbK() {
        return new ProtobufList<>(new ArrayList<E>(), false);
    }

    public static <E> zzhbq<E> zzbL(zzhbq<E> list) {
        return new ProtobufList<>(new ArrayList<E>(list), true);
    }

    public static Object zzbS(Object defaultInstance, String info, Object[] objects) {
        return objects;
    }

    public static <T> void zzcb(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public final zzhay zzaZ() {
        return (zzhay) zzde(zzhbd.zze, null, null);
    }

    public final zzhay zzba(M message) {
        return zzaZ().zzbj(message);
    }

    @SuppressWarnings("unchecked")
    public final zzhcx<M> zzbN() {
        return (zzhcx<M>) zzde(zzhbd.zzg, null, null);
    }

    private static zzhbt unparsed() {
        return new zzhbt("no wire format in the stand-in");
    }

    public static <T> T zzbk(T defaultInstance, InputStream stream) throws IOException {
        throw unparsed();
    }

    public static <T> T zzbl(T defaultInstance, InputStream stream, zzhao registry) throws IOException {
        throw unparsed();
    }

    public static <T> T zzbm(T defaultInstance, zzgzs bytes) throws zzhbt {
        throw unparsed();
    }

    public static <T> T zzbn(T defaultInstance, zzhac input) throws IOException {
        throw unparsed();
    }

    public static <T> T zzbo(T defaultInstance, InputStream stream) throws IOException {
        throw unparsed();
    }

    public static <T> T zzbp(T defaultInstance, ByteBuffer buffer) throws zzhbt {
        throw unparsed();
    }

    public static <T> T zzbq(T defaultInstance, byte[] bytes) throws zzhbt {
        throw unparsed();
    }

    public static <T> T zzbr(T defaultInstance, zzgzs bytes, zzhao registry) throws zzhbt {
        throw unparsed();
    }

    public static <T> T zzbs(T defaultInstance, zzhac input, zzhao registry) throws IOException {
        throw unparsed();
    }

    public static <T> T zzbu(T defaultInstance, InputStream stream, zzhao registry) throws IOException {
        throw unparsed();
    }

    public static <T> T zzbv(T defaultInstance, ByteBuffer buffer, zzhao registry) throws zzhbt {
        throw unparsed();
    }

    public static <T> T zzbx(T defaultInstance, byte[] bytes, zzhao registry) throws zzhbt {
        throw unparsed();
    }

    private static final class ProtobufList<E> extends ArrayList<E> implements zzhbq<E> {
        private final boolean modifiable;

        ProtobufList(Collection<E> items, boolean modifiable) {
            super(items);
            this.modifiable = modifiable;
        }

        @Override
        public boolean zzc() {
            return modifiable;
        }
    }
}
