// Replacement for the tree-list library's field annotation com.f.a.a.f: marks the field holding the tree node's parent id
// (bean/RoleOperation), read by reflection at run time. Nothing else.
package com.f.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface f {
}
