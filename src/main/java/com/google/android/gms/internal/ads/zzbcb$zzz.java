/*
 * Holds a message with one optional zzbcb$zzv value, one optional enum value kept as an int, one
 * optional zzbcb$zzap value and a repeated list of zzbcb$zzan, recording which singular values are
 * set as bits in zzg. The static zzC to zzP wrappers forward to the private mutators, so code
 * outside the class changes a message only through them. The list starts as a shared empty list
 * and is copied by zzX before any change. One default instance, made in the static block and
 * registered with zzhbe, backs the builder factories, every parse method and the lazily created
 * parser.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import app.strings.ReflectHelper;

public final class zzbcb$zzz extends zzhbe<zzbcb$zzz, zzbcb$zzz$zza> implements zzbcb$zzaa {
    public static final int zza = 0x01;
    public static final int zzb = 0x02;
    public static final int zzc = 0x03;
    public static final int zzd = 0x04;
    /**
     * Cached parser, created at most once in zzde operation 6; volatile so the unlocked first read
     * there sees a fully published object.
     */
    private static volatile zzhcx<zzbcb$zzz> zzf;
    private static final zzbcb$zzz zze;
    // Presence bits: 1 = zzh, 2 = zzj, 4 = zzk
    private int zzg;
    private zzbcb$zzv zzh;
    private zzbcb$zzap zzk;
    private int zzj;
    /**
     * Starts as the shared empty list from zzbK, so every mutator calls zzX before touching it.
     */
    private zzhbq<zzbcb$zzan> zzi = zzhbe.zzbK();

    public static void zzC(zzbcb$zzz message, zzbcb$zzv value) {
        message.zzab(value);
    }

    public static void zzD(zzbcb$zzz message, zzbcb$zzv value) {
        message.zzY(value);
    }

    public static void zzE(zzbcb$zzz message) {
        message.zzT();
    }

    public static void zzF(zzbcb$zzz message, int index, zzbcb$zzan element) {
        message.zzae(index, element);
    }

    public static void zzG(zzbcb$zzz message, zzbcb$zzan element) {
        message.zzR(element);
    }

    public static void zzH(zzbcb$zzz message, int index, zzbcb$zzan element) {
        message.zzS(index, element);
    }

    public static void zzI(zzbcb$zzz message, Iterable values) {
        message.zzQ(values);
    }

    public static void zzJ(zzbcb$zzz message) {
        message.zzW();
    }

    public static void zzK(zzbcb$zzz message, int index) {
        message.zzaa(index);
    }

    public static void zzL(zzbcb$zzz message, zzbcb$zzq value) {
        message.zzad(value);
    }

    public static void zzM(zzbcb$zzz message) {
        message.zzV();
    }

    public static void zzN(zzbcb$zzz message, zzbcb$zzap value) {
        message.zzac(value);
    }

    public static void zzO(zzbcb$zzz message, zzbcb$zzap value) {
        message.zzZ(value);
    }

    public static void zzP(zzbcb$zzz message) {
        message.zzU();
    }

    private zzbcb$zzz() {
        super();
    }

    private void zzQ(Iterable<? extends zzbcb$zzan> values) {
        this.zzX();
        zzgzb.zzaQ(values, this.zzi);
    }

    private void zzR(zzbcb$zzan element) {
        if(element == null) {
            throw new NullPointerException();
        }

        this.zzX();
        this.zzi.add(element);
    }

    private void zzS(int index, zzbcb$zzan element) {
        if(element == null) {
            throw new NullPointerException();
        }

        this.zzX();
        this.zzi.add(index, element);
    }

    private void zzT() {
        this.zzh = null;
        // Masking with -2 clears only bit 1: zzg 7 becomes 6, leaving the other two flags set.
        this.zzg = this.zzg & -2;
    }

    private void zzU() {
        this.zzk = null;
        // Masking with -5 clears only bit 4: zzg 7 becomes 3.
        this.zzg = this.zzg & -5;
    }

    private void zzV() {
        this.zzg = this.zzg & -3;
        // Resets the stored number as well as the flag, so zzb then maps 0 rather than a stale
        // value.
        this.zzj = 0;
    }

    private void zzW() {
        // Assigns a fresh empty list instead of clearing, because the current list may be
        // unmodifiable or shared.
        this.zzi = zzhbe.zzbK();
    }

    private void zzX() {
        zzhbq<zzbcb$zzan> current = this.zzi;
        // zzc() false marks a list that must not be changed; zzbL returns a modifiable copy, so
        // later adds and removes never alter the shared empty list or a list another message
        // holds.
        if(!current.zzc()) {
            this.zzi = zzhbe.zzbL(current);
        }
    }

    private void zzY(zzbcb$zzv value) {
        if(value == null) {
            throw new NullPointerException();
        }

        zzbcb$zzv current = this.zzh;
        // Merges rather than replaces when a non-default value is already present: a builder
        // seeded with the current value takes the new one through zzbj and zzbs builds the result.
        // With no value or the default, the new value is stored as is; the flag is set either way.
        if(current != null && current != zzbcb$zzv.zzg()) {
            zzhay builder = zzbcb$zzv.zze(this.zzh);
            builder.zzbj(value);
            value = (zzbcb$zzv)builder.zzbs();
        }

        this.zzh = value;
        this.zzg |= 1;
    }

    private void zzZ(zzbcb$zzap value) {
        if(value == null) {
            throw new NullPointerException();
        }

        zzbcb$zzap current = this.zzk;
        // Same merge rule as zzY, but against zzbcb$zzap's default from zzf().
        if(current != null && current != zzbcb$zzap.zzf()) {
            zzhay builder = zzbcb$zzap.zzd(this.zzk);
            builder.zzbj(value);
            value = (zzbcb$zzap)builder.zzbs();
        }

        this.zzk = value;
        this.zzg |= 4;
    }

    private void zzaa(int index) {
        this.zzX();
        this.zzi.remove(index);
    }

    private void zzab(zzbcb$zzv value) {
        if(value == null) {
            throw new NullPointerException();
        }

        this.zzh = value;
        this.zzg |= 1;
    }

    private void zzac(zzbcb$zzap value) {
        if(value == null) {
            throw new NullPointerException();
        }

        this.zzk = value;
        this.zzg |= 4;
    }

    private void zzad(zzbcb$zzq value) {
        // Keeps only the number from zza(), not the enum object; zzb converts it back on read.
        this.zzj = value.zza();
        this.zzg |= 2;
    }

    private void zzae(int index, zzbcb$zzan element) {
        if(element == null) {
            throw new NullPointerException();
        }

        this.zzX();
        this.zzi.set(index, element);
    }

    public static zzbcb$zzz$zza zzd() {
        return (zzbcb$zzz$zza)zzbcb$zzz.zze.zzaZ();
    }

    public static zzbcb$zzz$zza zze(zzbcb$zzz message) {
        return (zzbcb$zzz$zza)zzbcb$zzz.zze.zzba(message);
    }

    @Override  // com.google.android.gms.internal.ads.zzhbe
    public final Object zzde(zzhbd operation, Object input, Object extra) {
        // Dispatches on the operation's ordinal. 0 gives byte 1, 1 gives null, 2 the field table,
        // 3 a new message, 4 a new builder, 5 the shared default and 6 the parser; any other
        // ordinal throws.
        switch(operation.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The array is handed unchanged to zzbS with the default instance, so changing the
                // order or contents of its entries changes how that method reads it.
                Object[] fields = {ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), zzbcb$zzan.class, ReflectHelper.decodeString(""), zzbcb$zzq.zze(), ReflectHelper.decodeString("")};
                return zzhbe.zzbS(zzbcb$zzz.zze, ReflectHelper.decodeString(""), fields);
            }
            case 3: {
                return new zzbcb$zzz();
            }
            case 4: {
                return new zzbcb$zzz$zza();
            }
            case 5: {
                return zzbcb$zzz.zze;
            }
            case 6: {
                // Double-checked locking: the second read inside the class lock stops two threads
                // that both saw null from creating two parsers.
                zzhcx parser = zzbcb$zzz.zzf;
                if(parser == null) {
                    synchronized(zzbcb$zzz.class) {
                        parser = zzbcb$zzz.zzf;
                        if(parser == null) {
                            parser = new zzhaz(zzbcb$zzz.zze);
                            zzbcb$zzz.zzf = parser;
                        }
                    }
                }

                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public zzbcb$zzao zzt(int index) {
        return this.zzi.get(index);
    }

    /**
     * Returns the live list, not a copy, typed through the zzao interface; changing it must still
     * go through the mutators.
     */
    public List<? extends zzbcb$zzao> zzv() {
        return this.zzi;
    }

    public static zzbcb$zzz zzf() {
        return zzbcb$zzz.zze;
    }

    /**
     * Returns the same instance as zzf.
     */
    public static zzbcb$zzz zzg() {
        return zzbcb$zzz.zze;
    }

    /**
     * Each parse method below hands the default instance to a zzhbe helper as the prototype, and
     * the registry variants also pass the zzhao argument through.
     */
    public static zzbcb$zzz zzh(InputStream stream) throws IOException {
        return zzhbe.zzbk(zzbcb$zzz.zze, stream);
    }

    public static zzbcb$zzz zzi(InputStream stream, zzhao registry) throws IOException {
        return zzhbe.zzbl(zzbcb$zzz.zze, stream, registry);
    }

    public static zzbcb$zzz zzj(zzgzs bytes) throws zzhbt {
        return zzhbe.zzbm(zzbcb$zzz.zze, bytes);
    }

    @Override  // com.google.android.gms.internal.ads.zzbcb$zzaa
    public zzbcb$zzan zzw(int index) {
        return this.zzi.get(index);
    }

    public static zzbcb$zzz zzk(zzhac input) throws IOException {
        return zzhbe.zzbn(zzbcb$zzz.zze, input);
    }

    public static zzbcb$zzz zzl(InputStream stream) throws IOException {
        return zzhbe.zzbo(zzbcb$zzz.zze, stream);
    }

    public static zzbcb$zzz zzm(ByteBuffer buffer) throws zzhbt {
        return zzhbe.zzbp(zzbcb$zzz.zze, buffer);
    }

    public static zzbcb$zzz zzn(byte[] bytes) throws zzhbt {
        return zzhbe.zzbq(zzbcb$zzz.zze, bytes);
    }

    public static zzbcb$zzz zzo(zzgzs bytes, zzhao registry) throws zzhbt {
        return zzhbe.zzbr(zzbcb$zzz.zze, bytes, registry);
    }

    public static zzbcb$zzz zzp(zzhac input, zzhao registry) throws IOException {
        return zzhbe.zzbs(zzbcb$zzz.zze, input, registry);
    }

    public static zzbcb$zzz zzq(InputStream stream, zzhao registry) throws IOException {
        return zzhbe.zzbu(zzbcb$zzz.zze, stream, registry);
    }

    public static zzbcb$zzz zzr(ByteBuffer buffer, zzhao registry) throws zzhbt {
        return zzhbe.zzbv(zzbcb$zzz.zze, buffer, registry);
    }

    public static zzbcb$zzz zzs(byte[] bytes, zzhao registry) throws zzhbt {
        return zzhbe.zzbx(zzbcb$zzz.zze, bytes, registry);
    }

    public static zzhcx<zzbcb$zzz> zzu() {
        return zzbcb$zzz.zze.zzbN();
    }

    @Override  // com.google.android.gms.internal.ads.zzbcb$zzaa
    public zzbcb$zzap zzx() {
        zzbcb$zzap value = this.zzk;
        // Never returns null; when nothing is set the caller gets the default zzbcb$zzap instance.
        return value == null ? zzbcb$zzap.zzf() : value;
    }

    @Override  // com.google.android.gms.internal.ads.zzbcb$zzaa
    public List<zzbcb$zzan> zzy() {
        return this.zzi;
    }

    @Override  // com.google.android.gms.internal.ads.zzbcb$zzaa
    public int zza() {
        return this.zzi.size();
    }

    @Override  // com.google.android.gms.internal.ads.zzbcb$zzaa
    public boolean zzA() {
        // Tests bit 4, the zzk flag, which zzac and zzZ set and zzU clears.
        return (this.zzg & 4) != 0;
    }

    @Override  // com.google.android.gms.internal.ads.zzbcb$zzaa
    public boolean zzB() {
        return (this.zzg & 2) != 0;
    }

    @Override  // com.google.android.gms.internal.ads.zzbcb$zzaa
    public boolean zzz() {
        return (this.zzg & 1) != 0;
    }

    @Override  // com.google.android.gms.internal.ads.zzbcb$zzaa
    public zzbcb$zzq zzb() {
        zzbcb$zzq value = zzbcb$zzq.zzb(this.zzj);
        // zzq.zzb returns null for a number it does not map, and the getter then falls back to
        // zzq.zza instead of passing null on.
        return value == null ? zzbcb$zzq.zza : value;
    }

    @Override  // com.google.android.gms.internal.ads.zzbcb$zzaa
    public zzbcb$zzv zzc() {
        zzbcb$zzv value = this.zzh;
        return value == null ? zzbcb$zzv.zzg() : value;
    }

    static {
        // Runs once at class load, so zze and its registration exist before any factory or parse
        // method reads them.
        zzbcb$zzz defaultInstance = new zzbcb$zzz();
        zze = defaultInstance;
        zzhbe.zzcb(zzbcb$zzz.class, defaultInstance);
    }
}
