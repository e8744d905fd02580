/*
 * Converts one input value to the target type picked by kind. The targets include atomics,
 * booleans, characters, charsets, currencies, time amounts, locales, optionals, paths, stack
 * frames, strings, time zones, URIs and URLs. Most branches first turn the input into text with
 * convertToStr and then parse it. Several branches return null on failure instead of throwing.
 */
package com.free.vpn.proxy.hotspot;

import cn.hutool.core.convert.ConvertException;
import cn.hutool.core.exceptions.UtilException;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Paths;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.time.Duration;
import java.time.Period;
import java.time.temporal.TemporalAmount;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLongArray;
import java.util.concurrent.atomic.AtomicReference;

import org.w3c.dom.Node;

public final class TypeConverter extends AbstractConverter {

	/**
	 * Selects the branch in convertInternal. Values 0 to 18 have their own cases, and every other
	 * value falls through to UUID parsing.
	 */
	public final int kind;

	public TypeConverter(final int classId) {
		this.kind = classId;
	}

	@Override
	public final Object convertInternal(final Object o) {
		switch (kind) {
			case 0: {
				final AtomicBoolean atomicBoolean;
				if (o instanceof Boolean) {
					atomicBoolean = new AtomicBoolean((boolean) o);
				} else {
					// Non-Boolean input is true only if its trimmed, lower-cased text is in
					// TRUE_STRINGS. Blank text is false.
					final String str = convertToStr(o);
					atomicBoolean = new AtomicBoolean(AccountMapper.isNotBlank(str)
							&& BooleanStrings.TRUE_STRINGS.contains(str.trim().toLowerCase()));
				}
				return atomicBoolean;
			}
			case 1: {
				return new AtomicIntegerArray(BooleanUtils.convertArray(int[].class, o));
			}
			case 2: {
				return new AtomicLongArray(BooleanUtils.convertArray(long[].class, o));
			}
			case 3: {
				final Type targetType = BooleanUtils.getTypeArgument(0, AtomicReference.class);
				Object value = null;
				// If the type argument is unknown or the registry returns null, the raw input is
				// wrapped unchanged.
				if (!BooleanUtils.isUnknownType(targetType)) {
					value = ConverterRegistry.INSTANCE.convert(targetType, o, null);
				}
				if (null == value) {
					value = o;
				}
				final AtomicReference<Object> reference = new AtomicReference<>(value);
				return reference;
			}
			case 4: {
				if (o instanceof Number) {
					// Any nonzero value is true. For example, 0.5 and NaN give true, while 0 and
					// -0.0 give false.
					return 0.0 != ((Number) o).doubleValue();
				}
				final String str = convertToStr(o);
				return AccountMapper.isNotBlank(str)
						&& BooleanStrings.TRUE_STRINGS.contains(str.trim().toLowerCase());
			}
			case 5: {
				if (o instanceof Boolean) {
					// true becomes (char) 1, false (char) 0
					return Character.valueOf((char) ((boolean) o ? 1 : 0));
				}
				final String str = convertToStr(o);
				// The result is the first character of non-blank text, so " x" gives a space.
				// Blank text gives null.
				return AccountMapper.isNotBlank(str) ? Character.valueOf(str.charAt(0)) : null;
			}
			case 6: {
				final String str = convertToStr(o);
				// Only empty text falls back to the platform default charset. An unknown name
				// makes Charset.forName throw.
				return AccountMapper.isEmpty(str) ? Charset.defaultCharset() : Charset.forName(str);
			}
			case 7: {
				return Currency.getInstance(convertToStr(o));
			}
			case 8: {
				// Accepts a TemporalAmount, a Long of milliseconds (1500L gives PT1.5S), or
				// ISO-8601 text such as PT2M.
				return (o instanceof TemporalAmount) ? Duration.from((TemporalAmount) o)
						: ((o instanceof Long) ? Duration.ofMillis((Long) o)
						: Duration.parse(convertToStr(o)));
			}
			case 9: {
				try {
					final String str = convertToStr(o);
					// The text is split on underscores into language, country and variant, so
					// en_US gives language en and country US. Parts beyond the third are ignored,
					// and any failure returns null.
					return AccountMapper.isBlank(str) ? null
							: ((str.split("_").length == 1) ? new Locale(str.split("_")[0])
							: ((str.split("_").length == 2) ? new Locale(str.split("_")[0], str.split("_")[1])
							: new Locale(str.split("_")[0], str.split("_")[1], str.split("_")[2])));
				} catch (Exception exception) {
					return null;
				}
			}
			case 10: {
				// A null input maps to the shared EMPTY instance instead of a new wrapper.
				return (null == o) ? NullableValue.EMPTY : new NullableValue(o);
			}
			case 11: {
				return Optional.ofNullable(o);
			}
			case 12: {
				try {
					// URI, URL and File inputs are converted directly, and anything else is parsed
					// as path text. Any failure returns null.
					return (o instanceof URI) ? Paths.get((URI) o)
							: ((o instanceof URL) ? Paths.get(((URL) o).toURI())
							: ((o instanceof File) ? ((File) o).toPath() : Paths.get(convertToStr(o))));
				} catch (Exception exception2) {
					return null;
				}
			}
			case 13: {
				// An Integer counts as days, so 10 gives P10D. Other input is parsed as ISO-8601
				// text such as P1Y2M.
				return (o instanceof TemporalAmount) ? Period.from((TemporalAmount) o)
						: ((o instanceof Integer) ? Period.ofDays((int) o)
						: Period.parse(convertToStr(o)));
			}
			case 14: {
				// Reads the className, methodName, fileName and lineNumber keys, and a missing
				// lineNumber becomes 0. Non-Map input returns null.
				if (o instanceof Map) {
					final Map map = (Map) o;
					final String className = (map == null) ? null
							: BooleanUtils.castTo(String.class, map.get("className"));
					final String methodName = (map == null) ? null
							: BooleanUtils.castTo(String.class, map.get("methodName"));
					final String fileName = (map == null) ? null
							: BooleanUtils.castTo(String.class, map.get("fileName"));
					final int lineNumber = (int) BooleanUtils.defaultIfNull(
							(map == null) ? null : BooleanUtils.castTo(Integer.class, map.get("lineNumber")),
							Integer.valueOf(0));
					return new StackTraceElement(className, methodName, fileName, lineNumber);
				}
				return null;
			}
			case 15: {
				// A TimeZone gives its ID, and a DOM Node is written out through
				// ContextUtils.transform. Clob and Blob contents are read in full, the Blob with
				// the default charset. A Type gives its type name, and anything else goes through
				// convertToStr.
				if (o instanceof TimeZone) {
					return ((TimeZone) o).getID();
				}
				if (o instanceof Node) {
					final Node node = (Node) o;
					final StringWriter w = new StringWriter();
					try {
						ContextUtils.transform(node, w, 0);
					} catch (Exception e) {
						throw new UtilException(e, "Trans xml document to string error!");
					}
					return w.toString();
				}
				if (o instanceof Clob) {
					final Clob clob = (Clob) o;
					Reader reader = null;
					try {
						reader = clob.getCharacterStream();
						return AccountMapper.readString(reader);
					} catch (SQLException e2) {
						throw new ConvertException(e2);
					} finally {
						// The reader is closed even when reading fails, and the Blob stream below
						// is closed the same way.
						AccountMapper.closeQuietly((Reader) reader);
					}
				}
				if (o instanceof Blob) {
					final Blob blob = (Blob) o;
					InputStream in = null;
					try {
						in = blob.getBinaryStream();
						return AccountMapper.readString(in, DefaultCharsets.DEFAULT_CHARSET);
					} catch (SQLException e2) {
						throw new ConvertException(e2);
					} finally {
						AccountMapper.closeQuietly((InputStream) in);
					}
				}
				return (o instanceof Type) ? ((Type) o).getTypeName() : convertToStr(o);
			}
			case 16: {
				// An unknown ID gives the GMT zone rather than an error, as TimeZone.getTimeZone
				// does.
				return TimeZone.getTimeZone(convertToStr(o));
			}
			case 17: {
				try {
					// Any exception, such as malformed URI syntax, returns null.
					return (o instanceof File) ? ((File) o).toURI()
							: ((o instanceof URL) ? ((URL) o).toURI()
							: new URI(convertToStr(o)));
				} catch (Exception exception3) {
					return null;
				}
			}
			case 18: {
				try {
					// A File goes through its URI. An unknown protocol or a relative URI throws
					// inside the try and yields null.
					return (o instanceof File) ? ((File) o).toURI().toURL()
							: ((o instanceof URI) ? ((URI) o).toURL() : new URL(convertToStr(o)));
				} catch (Exception exception4) {
					return null;
				}
			}
			default: {
				// Expects canonical UUID text, and malformed text makes UUID.fromString throw
				// IllegalArgumentException.
				return UUID.fromString(convertToStr(o));
			}
		}
	}
}
