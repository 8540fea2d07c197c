/*
 * Pairs a template name with its parameter map, both stored as given.
 */
package app.message.model;

import java.util.Map;

public final class TemplateParams {

   public final String name;
   public final Map params;

   public TemplateParams(String name, Map params) {
      this.name = name;
      this.params = params;
   }
}
