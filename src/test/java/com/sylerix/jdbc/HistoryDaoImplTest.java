/*
 * Runs two page visits through the History DAO: insert, look up by key and by session, update the
 * title and referer, then delete both. A per-instance session id keeps the session counts to this
 * test's rows.
 */
package com.sylerix.jdbc;

import static org.junit.Assert.*;

import com.sylerix.dto.History;
import com.sylerix.dto.HistoryPk;
import java.util.Date;
import org.junit.Test;

public class HistoryDaoImplTest {

	/**
	 * Each test instance gets its own nanoTime session id.
	 */
	private final long sessionId = System.nanoTime();

	private History visit(String title) {
		History dto = new History();
		dto.setSessionId(sessionId);
		dto.setPageTitle(title);
		// Page type is a short column, so the literal needs a cast.
		dto.setPageType((short) 2);
		dto.setUserAgent("agent");
		dto.setDate(new Date(1700000000000L));
		return dto;
	}

	@Test
	public void keepsHistory() throws Exception {
		HistoryDaoImpl dao = new HistoryDaoImpl();
		HistoryPk first = dao.insert(visit("first"));
		HistoryPk second = dao.insert(visit("second"));
		assertTrue(first.getHistoryId() > 0);
		assertNotEquals(first.getHistoryId(), second.getHistoryId());

		History found = dao.findByPrimaryKey(first);
		assertEquals("first", found.getPageTitle());
		assertEquals(2, found.getPageType());
		assertEquals("agent", found.getUserAgent());
		assertEquals(1700000000000L, found.getDate().getTime());
		// findBySession and, below, findWhereSessionIdEquals both filter on this session id.
		assertEquals(2, dao.findBySession(sessionId).length);

		found.setPageTitle("changed");
		found.setReferer("ref");
		dao.update(first, found);
		History again = dao.findByPrimaryKey(first.getHistoryId());
		assertEquals("changed", again.getPageTitle());
		assertEquals("ref", again.getReferer());
		// The session id was not changed, so the update must have kept it.
		assertEquals(sessionId, again.getSessionId());

		dao.delete(first);
		dao.delete(second);
		assertNull(dao.findByPrimaryKey(first));
		assertEquals(0, dao.findWhereSessionIdEquals(sessionId).length);
	}
}
