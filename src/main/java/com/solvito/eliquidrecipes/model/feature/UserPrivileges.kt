/*
 * Returns true when any of the user's privileges has a name equal to the given type's string.
 */
package com.solvito.eliquidrecipes.model.feature

import com.solvito.eliquidrecipes.model.entity.PrivilegeType
import com.solvito.eliquidrecipes.model.entity.User

fun User.hasPrivilege(privilege: PrivilegeType) =
        privileges.any { it.name == privilege.type }
