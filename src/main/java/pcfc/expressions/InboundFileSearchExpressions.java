/*
 * Supplies the expressions behind an inbound file search page through three nested scope classes,
 * where each one extends the one before and passes a larger depth (0, 1, 2) to
 * gw.api.web.ScopeBaseClass. The outermost level checks view permission, names the parent
 * destination and opens a config popup. The search panel level binds four criteria fields, builds
 * and runs the search, and exposes the result set and the column sort keys. The iterator entry
 * level reads the current row and its columns and links to a page for that row. A value fetched
 * from the scope by index is cast when it already has the expected type, is otherwise passed
 * through the runtime coercer, and is left as null when it is null.
 */
package pcfc.expressions;

/**
 * Outer holder type; it only reports its own Gosu type, while the nested classes carry every
 * expression.
 */
public class InboundFileSearchExpressions implements gw.lang.reflect.gs.IGosuClassObject
{
  static
  {
    // Runs manifold's runtime bootstrap when the class is loaded; each nested class below repeats
    // this in its own static block.
    manifold.internal.runtime.Bootstrap.init();
  }

  /**
   * Reports the Gosu type of the runtime object through GosuRuntimeMethods, so each subclass that
   * overrides it the same way reports its own type.
   */
  public gw.lang.reflect.IType getIntrinsicType () {return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);}

  /**
   * Depth-0 scope holding the page-level expressions that the deeper scopes inherit.
   */
  public static class InboundFileSearchExpressionsImpl extends gw.api.web.ScopeBaseClass implements gw.lang.reflect.gs.IGosuClassObject
  {
    static
    {
      manifold.internal.runtime.Bootstrap.init();
    }

    /**
     * The public constructor fixes depth 0, and each subclass's public constructor passes its own
     * depth through the protected one.
     */
    public InboundFileSearchExpressionsImpl (java.lang.Object arg)
    {
      super(arg, 0);
    }

    /**
     * Lets a subclass choose its depth while still inheriting this level's expressions.
     */
    protected InboundFileSearchExpressionsImpl (java.lang.Object arg, int depth)
    {
      super(arg, depth);
    }

    /**
     * Narrows the base class's current location to pcf.InboundFileSearch; a null location is
     * returned as null without coercion.
     */
    @Override
    public pcf.InboundFileSearch getCurrentLocation()
    {
      pcf.api.Location location = super.getCurrentLocation();
      // Coerce a location of another type to the expected one
      return !(location instanceof pcf.InboundFileSearch) && location != null
          ? (pcf.InboundFileSearch) gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue(location,
              gw.lang.reflect.TypeSystem.getByFullName("pcf.InboundFileSearch", "_default_"),
              gw.lang.parser.coercers.RuntimeCoercer.instance())
          : (pcf.InboundFileSearch) location;
    }

    @Override
    public gw.lang.reflect.IType getIntrinsicType () {return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);}
    public static int __constructorIndex ()
    {
      return 0;
    }

    /**
     * Whether the page can be visited depends only on the view-inbound-files system permission.
     */
    public static Boolean canVisit_54 ()
    {
      return perm.System.isviewinboundfiles();
    }

    /**
     * Pushes the inbound config popup over the current page; action_dest_1 returns the matching
     * destination without navigating to it.
     */
    public void action_0 ()
    {
      {
        pcf.InboundConfigPopup.push();
      }
    }

    /**
     * The Admin destination serves as this page's parent.
     */
    public static pcf.api.Destination parent_55 ()
    {
      return pcf.Admin.createDestination();
    }

    public pcf.api.Destination action_dest_1 ()
    {
      {
        return pcf.InboundConfigPopup.createDestination();
      }
    }
  }


  /**
   * Depth-1 scope for the search panel; it reads both the criteria and the results from the base
   * class at index 1.
   */
  public static class InboundFileSearchSearchPanelExpressionsImpl extends pcfc.expressions.InboundFileSearchExpressions.InboundFileSearchExpressionsImpl implements gw.lang.reflect.gs.IGosuClassObject
  {
    static
    {
      manifold.internal.runtime.Bootstrap.init();
    }

    public InboundFileSearchSearchPanelExpressionsImpl (java.lang.Object arg)
    {
     // Fixes depth 1 for the panel.
     super(arg, 1);
    }

    protected InboundFileSearchSearchPanelExpressionsImpl (java.lang.Object arg, int depth)
    {
      super(arg, depth);
    }

    @Override
    public gw.lang.reflect.IType getIntrinsicType () {return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);}
    /**
     * Writes the starting date into the stored criteria, coercing a non-Date value to Date first;
     * null clears the field. A criteria object must already be stored.
     */
    public void defaultSetter_12 (  java.lang.Object VALUE)
    {
      getcriteria().setStartingDate(!(VALUE instanceof java.util.Date) && VALUE != null
          ? (java.util.Date) gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue(VALUE,
              gw.lang.reflect.TypeSystem.get(java.util.Date.class), gw.lang.parser.coercers.RuntimeCoercer.instance())
          : (java.util.Date) VALUE);
    }

    /**
     * Same steps as defaultSetter_12, applied to the ending date.
     */
    public void defaultSetter_16 (  java.lang.Object VALUE)
    {
      getcriteria().setEndingDate(!(VALUE instanceof java.util.Date) && VALUE != null
          ? (java.util.Date) gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue(VALUE,
              gw.lang.reflect.TypeSystem.get(java.util.Date.class), gw.lang.parser.coercers.RuntimeCoercer.instance())
          : (java.util.Date) VALUE);
    }

    /**
     * Config is a String field, so a non-String value is turned into text by the coercion
     * manager's makeStringFrom instead of the runtime coercer.
     */
    public void defaultSetter_3 (  java.lang.Object VALUE)
    {
      getcriteria().setConfig(!(VALUE instanceof java.lang.String) && VALUE != null
          ? gw.config.CommonServices.getCoercionManager().makeStringFrom(VALUE)
          : (java.lang.String) VALUE);
    }

    /**
     * Coerces a non-null value of another type to the InboundFileStatus typekey before storing it
     * as the status.
     */
    public void defaultSetter_7 (  java.lang.Object VALUE)
    {
      getcriteria().setStatus(!(VALUE instanceof typekey.InboundFileStatus) && VALUE != null
          ? (typekey.InboundFileStatus) gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue(VALUE,
              gw.lang.reflect.TypeSystem.getByFullName("typekey.InboundFileStatus", "_default_"),
              gw.lang.parser.coercers.RuntimeCoercer.instance())
          : (typekey.InboundFileStatus) VALUE);
    }

    /**
     * Forwards the enter and refresh hooks to the embedded SearchAndResetInputSet.
     */
    public void def_onEnter_19 (pcf.SearchAndResetInputSet def)
    {
      def.onEnter();
      }

    public void def_refreshVariables_20 (pcf.SearchAndResetInputSet def)
    {
      def.refreshVariables();
      }

    /**
     * The result list is bound to the results held at index 1, not to the value that search_52
     * returns.
     */
    public gw.api.database.IQueryBeanResult<entity.InboundFileView> value_51 ()
    {
      return getresults();
    }

    /**
     * Builds a new, empty criteria object on every call and does not store it; storing goes
     * through setcriteria.
     */
    public gw.inboundfile.pcf.InboundFileSearchCriteria searchCriteria_53 ()
    {
      return new gw.inboundfile.pcf.InboundFileSearchCriteria();
    }

    /**
     * Runs performSearch on whichever criteria is stored at the moment and returns its result
     * untyped.
     */
    public Object search_52 ()
    {
      return getcriteria().performSearch();
    }

    /**
     * Each result column has one sort key; when there is no row, the key is null.
     */
    public java.lang.Object sortValue_21 (  entity.InboundFileView row)
    {
      return row == null ? null : row.getConfig();
    }

    public java.lang.Object sortValue_22 (  entity.InboundFileView row)
    {
      return row == null ? null : row.getStatus();
    }

    public java.lang.Object sortValue_23 (  entity.InboundFileView row)
    {
      return row == null ? null : row.getErrorMessage();
    }

    public java.lang.Object sortValue_24 (  entity.InboundFileView row)
    {
      return row == null ? null : row.getLoadDate();
    }

    public java.lang.Object sortValue_25 (  entity.InboundFileView row)
    {
      return row == null ? null : row.getInputLocation();
    }

    public java.lang.Object sortValue_26 (  entity.InboundFileView row)
    {
      return row == null ? null : row.getArchiveLocation();
    }

    /**
     * This column sorts by the hex text that md5ToHex makes from the checksum, so rows are ordered
     * by that text and not by the raw checksum.
     */
    public java.lang.Object sortValue_27 (  entity.InboundFileView row)
    {
      return gw.inboundfile.InboundFileUtils.md5ToHex(row == null ? null : row.getChecksum());
    }

    /**
     * The criteria object is the root that the four criteria fields read from and write to.
     */
    public java.lang.Object valueRoot_4 ()
    {
      return getcriteria();
    }

    /**
     * Criteria reads check for null, so each field shows null when no criteria is stored.
     */
    public java.util.Date value_11 ()
    {
      gw.inboundfile.pcf.InboundFileSearchCriteria criteria = getcriteria();
      return criteria == null ? null : criteria.getStartingDate();
    }

    public java.util.Date value_15 ()
    {
      gw.inboundfile.pcf.InboundFileSearchCriteria criteria = getcriteria();
      return criteria == null ? null : criteria.getEndingDate();
    }

    public java.lang.String value_2 ()
    {
      gw.inboundfile.pcf.InboundFileSearchCriteria criteria = getcriteria();
      return criteria == null ? null : criteria.getConfig();
    }

    public typekey.InboundFileStatus value_6 ()
    {
      gw.inboundfile.pcf.InboundFileSearchCriteria criteria = getcriteria();
      return criteria == null ? null : criteria.getStatus();
    }

    public void verifyValueType_10 ()
    {
      // Checks the value type at compile time only; does nothing at run time
      typekey.InboundFileStatus valueTypeArg = null;
      typekey.InboundFileStatus status = valueTypeArg;
    }

    /**
     * Every criteria read and write above goes through this fetch of index 1 from the base class.
     */
    public gw.inboundfile.pcf.InboundFileSearchCriteria getcriteria()
    {
      java.lang.Object criteriaValue = getCriteriaValue(1);
      // Coerce a stored value of another type to the expected one
      return !(criteriaValue instanceof gw.inboundfile.pcf.InboundFileSearchCriteria) && criteriaValue != null
          ? (gw.inboundfile.pcf.InboundFileSearchCriteria) gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue(criteriaValue,
              gw.lang.reflect.TypeSystem.getByFullName("gw.inboundfile.pcf.InboundFileSearchCriteria", "_default_"),
              gw.lang.parser.coercers.RuntimeCoercer.instance())
          : (gw.inboundfile.pcf.InboundFileSearchCriteria) criteriaValue;
    }

    /**
     * Stores the criteria at index 1, the same slot that getcriteria reads.
     */
    public void setcriteria(gw.inboundfile.pcf.InboundFileSearchCriteria __value)
    {
      setCriteriaValue(1, __value);
    }

    /**
     * Reads the results at index 1 and, when the value is some other non-null type, coerces it to
     * IQueryBeanResult<InboundFileView>.
     */
    public gw.api.database.IQueryBeanResult<entity.InboundFileView> getresults()
    {
      java.lang.Object resultsValue = getResultsValue(1);
      gw.api.database.IQueryBeanResult result;
      if (!(resultsValue instanceof gw.api.database.IQueryBeanResult) && resultsValue != null)
      {
        gw.lang.reflect.IType queryResultType = gw.lang.reflect.TypeSystem.getByFullName("gw.api.database.IQueryBeanResult", "_default_");
        // The coercer needs the element type InboundFileView as the single type argument so that
        // it targets the parameterized type rather than the raw one.
        gw.lang.reflect.IType[] typeArguments = new gw.lang.reflect.IType[1];
        typeArguments[0] = gw.lang.reflect.TypeSystem.getByFullName("entity.InboundFileView", "_default_");
        result = (gw.api.database.IQueryBeanResult) gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue(resultsValue,
            queryResultType.getParameterizedType(typeArguments), gw.lang.parser.coercers.RuntimeCoercer.instance());
      }
      else
      {
        result = (gw.api.database.IQueryBeanResult) resultsValue;
      }
      // The unchecked cast only adds the generic element type; null passes through unchanged.
      return (gw.api.database.IQueryBeanResult<entity.InboundFileView>) result;
    }

  }


  /**
   * Depth-2 scope for one entry of the results list; it inherits the panel's criteria and results.
   */
  public static class IteratorEntryExpressionsImpl extends pcfc.expressions.InboundFileSearchExpressions.InboundFileSearchSearchPanelExpressionsImpl implements gw.lang.reflect.gs.IGosuClassObject
  {
    static
    {
      manifold.internal.runtime.Bootstrap.init();
    }

    public IteratorEntryExpressionsImpl (java.lang.Object arg)
    {
     super(arg, 2);
    }

    protected IteratorEntryExpressionsImpl (java.lang.Object arg, int depth)
    {
      super(arg, depth);
    }

    @Override
    public gw.lang.reflect.IType getIntrinsicType () {return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);}
    /**
     * Navigates to the InboundFile page for the current row; action_dest_32 builds the same
     * destination without going there.
     */
    public void action_31 ()
    {
      {
        pcf.InboundFile.go(getrow());
      }
    }

    public pcf.api.Destination action_dest_32 ()
    {
      {
        return pcf.InboundFile.createDestination(getrow());
      }
    }

    /**
     * Each column value reads from the current row and shows null when there is no row.
     */
    public java.lang.String value_28 ()
    {
      entity.InboundFileView row = getrow();
      return row == null ? null : row.getConfig();
    }

    public typekey.InboundFileStatus value_33 ()
    {
      entity.InboundFileView row = getrow();
      return row == null ? null : row.getStatus();
    }

    public java.lang.String value_37 ()
    {
      entity.InboundFileView row = getrow();
      return row == null ? null : row.getErrorMessage();
    }

    public java.util.Date value_40 ()
    {
      entity.InboundFileView row = getrow();
      return row == null ? null : row.getLoadDate();
    }

    public java.lang.String value_43 ()
    {
      entity.InboundFileView row = getrow();
      return row == null ? null : row.getInputLocation();
    }

    public java.lang.String value_46 ()
    {
      entity.InboundFileView row = getrow();
      return row == null ? null : row.getArchiveLocation();
    }

    /**
     * Shows the checksum as hex text; when there is no row, md5ToHex receives null.
     */
    public java.lang.String value_49 ()
    {
      entity.InboundFileView row = getrow();
      return gw.inboundfile.InboundFileUtils.md5ToHex(row == null ? null : row.getChecksum());
    }

    /**
     * The current row is the root for the column values above.
     */
    public java.lang.Object valueRoot_29 ()
    {
      return getrow();
    }

    public void verifyValueType_36 ()
    {
      // Checks the value type at compile time only; does nothing at run time
      typekey.InboundFileStatus valueTypeArg = null;
      typekey.InboundFileStatus status = valueTypeArg;
    }

    /**
     * Fetches the iterated value at index 2 and coerces it to InboundFileView when it is some
     * other non-null type.
     */
    public entity.InboundFileView getrow()
    {
      java.lang.Object iteratedValue = getIteratedValue(2);
      return !(iteratedValue instanceof entity.InboundFileView) && iteratedValue != null
          ? (entity.InboundFileView) gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue(iteratedValue,
              gw.lang.reflect.TypeSystem.getByFullName("entity.InboundFileView", "_default_"),
              gw.lang.parser.coercers.RuntimeCoercer.instance())
          : (entity.InboundFileView) iteratedValue;
    }

  }

}
