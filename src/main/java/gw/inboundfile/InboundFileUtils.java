/*
 * Offers three helpers the pages share: a check that a file handler class name loads, a hex
 * rendering of a stored checksum, and a fetch of every stored entity of a type through the query
 * layer.
 */
package gw.inboundfile;

import gw.api.database.GWQueryCoreEnhancement;
import gw.api.locale.DisplayKey;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;

import java.util.HexFormat;
import java.util.List;

public class InboundFileUtils
{
  /**
   * The validation of a config's file handler class: null when the name is blank or names a class
   * that loads, else the message that names the class. The class is not initialized, so none of its
   * code runs.
   */
  public static String validateFileHandlerClass(String fileHandlerClass) {
    // Missing or blank names pass, so the handler class stays optional.
    if (fileHandlerClass == null || fileHandlerClass.isBlank()) {
      return null;
    }
    try {
      // With initialize false the class is loaded but its static initializers do not run; failures
      // other than ClassNotFoundException are not caught here.
      Class.forName(fileHandlerClass, false, InboundFileUtils.class.getClassLoader());
      return null;
    } catch (ClassNotFoundException e) {
      return DisplayKey.get("InboundFile.FileHandlerClass.NotFound", fileHandlerClass);
    }
  }

  /**
   * The digest in lower-case hex; null gives null.
   */
  public static String md5ToHex(byte[] checksum) {
    // HexFormat.of uses lower-case digits and no separator, so 16 MD5 bytes give 32 characters.
    return checksum == null ? null : HexFormat.of().formatHex(checksum);
  }

  /**
   * All stored entities of the type.
   */
  public static <T> List<T> selectAll(Class<T> entityClass) {
    IType type = TypeSystem.get(entityClass);
    LazyTypeResolver resolver = new LazyTypeResolver(() -> type);
    // The resolver hands back the same type; the query selects every stored row with no filter,
    // and the result is turned into a List.
    return CoreIterableEnhancement.toList(GWQueryCoreEnhancement.<T>make(resolver, type).select(), resolver);
  }
}
