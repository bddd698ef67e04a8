/*
 * Static helpers for crypto and code-generation code: reading octet strings from ASN.1 sequences,
 * registering OID and algorithm names with a Bouncy Castle ConfigurableProvider, combining hash
 * codes, and building or logging message strings. Several helpers take the caller's StringBuilder,
 * which already holds a prefix, append to it, and then use or return its text. The builder the
 * caller passed is therefore changed. The registering helpers then return a fresh builder for the
 * next key, and no state is kept between calls.
 */
package app.crypto.util;

import android.os.Bundle;


import java.security.GeneralSecurityException;

import net.bytebuddy.description.annotation.AnnotationValue;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.description.type.TypeDefinition;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.matcher.ElementMatcher;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.logs.AppLog;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.util.Arrays;

/**
 * It is abstract and has only static methods, so it is called through the class name and never
 * instantiated.
 */
public abstract class SecurityUtils {

    /**
     * Arrays.clone returns a copy, so changing the result leaves the octet string inside the
     * sequence untouched; getOctets below skips this copy.
     */
    public static byte[] cloneOctets(ASN1Sequence sequence, int index) {
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets());
    }

    /**
     * The builder should hold a key prefix; the OID is appended and the joined text is registered
     * as the key, with providerName as its value. For example, a builder holding "P." with OID
     * 1.2.3 registers the key "P.1.2.3". The returned builder is new and seeded with initial,
     * ready for the next key.
     */
    public static StringBuilder registerAlgorithmOidAndReset(StringBuilder stringBuilder, ASN1ObjectIdentifier objectIdentifier, ConfigurableProvider configurableProvider, String providerName, String initial) {
        stringBuilder.append(objectIdentifier);
        configurableProvider.addAlgorithm(stringBuilder.toString(), providerName);
        return new StringBuilder().append(initial);
    }

    /**
     * A null exception message is appended as the text "null".
     */
    public static void logErrorWithMessage(Exception exception, StringBuilder stringBuilder, String tag) {
        stringBuilder.append(exception.getMessage());
        AppLog.e(tag, stringBuilder.toString());
    }

    public static byte[] getOctets(ASN1Sequence sequence, int index) {
        return ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets();
    }

    /**
     * One step of a running hash: with hash 5, initial 17 and multiplier 31 the result is (5 + 17)
     * * 31 = 682, and int overflow wraps silently.
     */
    public static int hashMethodDescription(MethodDescription methodDescription, int initial, int multiplier) {
        return (methodDescription.hashCode() + initial) * multiplier;
    }

    /**
     * Adds the JVM stack slots the type takes to a running total; long and double take two, so
     * initial 3 with a long gives 5.
     */
    public static int addStackSize(TypeDefinition typeDefinition, int initial) {
        return typeDefinition.getStackSize().getSize() + initial;
    }

    /**
     * Same formula as hashMethodDescription, applied to a generic type's hash.
     */
    public static int hashGenericType(TypeDescription.Generic generic, int initial, int multiplier) {
        return (generic.hashCode() + initial) * multiplier;
    }

    public static int hashType(TypeDescription typeDescription, int initial, int multiplier) {
        return (typeDescription.hashCode() + initial) * multiplier;
    }

    public static int hashMatcher(net.bytebuddy.matcher.ElementMatcher elementMatcher, int initial, int multiplier) {
        return (elementMatcher.hashCode() + initial) * multiplier;
    }

    public static Bundle bundleItem(String key, BaseItem baseItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, baseItem);
        return bundle;
    }

    /**
     * The value is loaded through clazz's class loader, then resolve returns it as type clazz2.
     */
    public static Object resolveAnnotationValue(Class clazz, AnnotationValue annotationValue, Class clazz2) {
        return annotationValue.load(clazz.getClassLoader()).resolve(clazz2);
    }

    /**
     * toString puts the exception's class name before its message, and the caller's builder keeps
     * the appended text.
     */
    public static String appendExceptionString(Exception exception, StringBuilder stringBuilder) {
        stringBuilder.append(exception.toString());
        return stringBuilder.toString();
    }

    public static String concatMethodDescription(String string, MethodDescription methodDescription) {
        return new StringBuilder(string).append(methodDescription).toString();
    }

    public static String concatTypeDescription(String string, TypeDescription typeDescription) {
        return new StringBuilder(string).append(typeDescription).toString();
    }

    public static String concatOid(String string, ASN1ObjectIdentifier objectIdentifier) {
        return new StringBuilder(string).append(objectIdentifier).toString();
    }

    public static String concatOidWithSuffix(String string, ASN1ObjectIdentifier objectIdentifier, String suffix) {
        return new StringBuilder(string).append(objectIdentifier).append(suffix).toString();
    }

    public static String appendMatcher(StringBuilder stringBuilder, ElementMatcher elementMatcher, String suffix) {
        stringBuilder.append(elementMatcher);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String appendSecurityMessage(GeneralSecurityException e, StringBuilder stringBuilder) {
        stringBuilder.append(e.getMessage());
        return stringBuilder.toString();
    }

    public static String concatTypeName(TypeDescription typeDescription, String suffix) {
        return typeDescription + suffix;
    }

    public static String appendSequenceSize(ASN1Sequence sequence, StringBuilder stringBuilder) {
        stringBuilder.append(sequence.size());
        return stringBuilder.toString();
    }

    public static String appendTagNumber(ASN1TaggedObject taggedObject, StringBuilder stringBuilder) {
        stringBuilder.append(taggedObject.getTagNo());
        return stringBuilder.toString();
    }

    /**
     * Uses the parameters' runtime class name, not the declared type.
     */
    public static String concatParameterClassName(CipherParameters cipherParameters, String string) {
        return string.concat(cipherParameters.getClass().getName());
    }

    /**
     * Here the OID is the key and the built text is the value: algorithm, then prefix, so "AES"
     * with "/X" maps oid to "AES/X". Returns an empty builder.
     */
    public static StringBuilder registerAlgorithmWithPrefix(StringBuilder stringBuilder, String algorithm, String prefix, ConfigurableProvider configurableProvider, String oid) {
        stringBuilder.append(algorithm);
        stringBuilder.append(prefix);
        configurableProvider.addAlgorithm(oid, stringBuilder.toString());
        return new StringBuilder();
    }

    /**
     * Same steps as registerAlgorithmOidAndReset, but the new builder is seeded from toCopy.
     */
    public static StringBuilder registerOidAlgorithmAndCopy(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String algorithm, String toCopy) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), algorithm);
        return new StringBuilder(toCopy);
    }

    /**
     * Registers oid directly with no builder prefix, then returns a new builder holding toWrap.
     */
    public static StringBuilder registerAlgorithmAndWrap(ConfigurableProvider provider, String oid, String algorithm, String toWrap) {
        provider.addAlgorithm(oid, algorithm);
        return new StringBuilder(toWrap);
    }

    /**
     * intern() returns a pooled instance shared by equal identifiers.
     */
    public static ASN1ObjectIdentifier internOid(String oidValue) {
        return new ASN1ObjectIdentifier(oidValue).intern();
    }

    public static void logErrorWithTag(Exception e, StringBuilder stringBuilder, String tag) {
        stringBuilder.append(e.getMessage());
        AppLog.e(tag, stringBuilder.toString());
    }

    public static void logErrorWithActivity(Exception e, StringBuilder stringBuilder, String tag, boolean showToast) {
        stringBuilder.append(e.getMessage());
        AppLog.e(tag, stringBuilder.toString());
    }

    /**
     * Prefix and suffix are joined with no separator.
     */
    public static void logAppError(String prefix, String suffix, String tag) {
        AppLog.e(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * Returns nothing, so the passed builder is left holding its prefix plus the OID.
     */
    public static void registerOidAlgorithm(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String algorithm) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), algorithm);
    }


}
