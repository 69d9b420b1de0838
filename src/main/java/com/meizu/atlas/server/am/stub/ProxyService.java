/*
 * A concrete service with no members; all of its behavior is inherited from AbsServiceStub.
 */
package com.meizu.atlas.server.am.stub;

public class ProxyService extends AbsServiceStub
{
}
