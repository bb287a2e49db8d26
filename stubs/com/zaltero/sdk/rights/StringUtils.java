// Stand-in for the missing parts of the PDF SDK's rights module (com.zaltero.sdk.rights): plain helpers written
// from their callers in this package. Not the vendor's code.
package com.zaltero.sdk.rights;

import com.microsoft.rightsmanagement.UserPolicy;
import com.microsoft.rightsmanagement.policies.InternalUserPolicy;

/** Text helpers of the rights module. */
class StringUtils {
    /** PDF permission bits: print, modify, copy/extract, annotate. */
    static final int PERM_PRINT = 4;
    static final int PERM_MODIFY = 8;
    static final int PERM_EXTRACT = 16;
    static final int PERM_ANNOTATE = 32;

    static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** @return the PDF permission bits the policy's rights allow (none for a policy that lists no rights) */
    static int toPermissions(UserPolicy policy) {
        if (!(policy instanceof InternalUserPolicy)) {
            return 0;
        }
        int perms = 0;
        for (String right : ((InternalUserPolicy) policy).getUserRights()) {
            switch (right) {
                case "OWNER":
                    perms |= PERM_PRINT | PERM_MODIFY | PERM_EXTRACT | PERM_ANNOTATE;
                    break;
                case "EDIT":
                    perms |= PERM_MODIFY | PERM_ANNOTATE;
                    break;
                case "EXTRACT":
                    perms |= PERM_EXTRACT;
                    break;
                case "PRINT":
                    perms |= PERM_PRINT;
                    break;
                default:
                    break;
            }
        }
        return perms;
    }
}
