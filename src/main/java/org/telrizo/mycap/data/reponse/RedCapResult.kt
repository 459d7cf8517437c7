/*
 * Wraps a single non-nullable Result object from the project data package.
 */
package org.telrizo.mycap.data.reponse

import org.telrizo.mycap.data.projectrealm.Result

class RedCapResult(val result: Result)
