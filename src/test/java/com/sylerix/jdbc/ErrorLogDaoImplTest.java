/*
 * Runs two ErrorLog rows through the DAO: insert, look up by key and by story id, update the
 * description, then delete both. A per-instance story id keeps the story-id lookup counts to this
 * test's rows.
 */
package com.sylerix.jdbc;

import static org.junit.Assert.*;

import com.sylerix.dto.ErrorLog;
import com.sylerix.dto.ErrorLogPk;
import java.util.Date;
import org.junit.Test;

public class ErrorLogDaoImplTest {

	/**
	 * A fresh nanoTime story id for each test instance isolates the count checks.
	 */
	private final long storyId = System.nanoTime();

	private ErrorLog entry(String description) {
		ErrorLog dto = new ErrorLog();
		dto.setDescription(description);
		dto.setStoryId(storyId);
		dto.setDateCreated(new Date(1700000000000L));
		return dto;
	}

	@Test
	public void keepsErrorLogEntries() throws Exception {
		ErrorLogDaoImpl dao = new ErrorLogDaoImpl();
		ErrorLogPk first = dao.insert(entry("first"));
		ErrorLogPk second = dao.insert(entry("second"));
		assertTrue(first.getId() > 0);
		assertNotEquals(first.getId(), second.getId());

		ErrorLog found = dao.findByPrimaryKey(first);
		assertEquals("first", found.getDescription());
		assertEquals(storyId, found.getStoryId());
		assertEquals(1700000000000L, found.getDateCreated().getTime());
		assertEquals(2, dao.findWhereStoryIdEquals(storyId).length);

		found.setDescription("changed");
		dao.update(first, found);
		// Reading back by raw id rather than by key object covers the other lookup overload.
		assertEquals("changed", dao.findByPrimaryKey(first.getId()).getDescription());

		dao.delete(first);
		dao.delete(second);
		assertNull(dao.findByPrimaryKey(first));
		// After both deletes, nothing is left under this story id.
		assertEquals(0, dao.findWhereStoryIdEquals(storyId).length);
	}
}
