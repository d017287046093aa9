/*
 * Exercises the Stories DAO: the full insert, find, update, delete cycle with a row cap on
 * findAll, muting audio without losing the stored path, null flags on columns left unset, wrapping
 * of SQL errors, and use of a connection the caller supplies.
 */
package com.sylerix.jdbc;

import static org.junit.Assert.*;

import com.sylerix.dto.Stories;
import com.sylerix.dto.StoriesPk;
import com.sylerix.exceptions.StoriesDaoException;
import java.sql.Connection;
import java.sql.SQLException;
import org.junit.Test;

public class StoriesDaoImplTest {

	/**
	 * A per-instance nanoTime user id keeps the by-user count to this test's two stories.
	 */
	private final long userId = System.nanoTime();

	private Stories story(String title) {
		Stories dto = new Stories();
		dto.setUserId(userId);
		dto.setTitle(title);
		return dto;
	}

	@Test
	public void keepsStories() throws Exception {
		StoriesDaoImpl dao = new StoriesDaoImpl();
		StoriesPk first = dao.insert(story("first"));
		StoriesPk second = dao.insert(story("second"));
		assertTrue(first.getStoryId() > 0);
		assertNotEquals(first.getStoryId(), second.getStoryId());

		Stories found = dao.findByPrimaryKey(first);
		assertEquals("first", found.getTitle());
		assertEquals(2, dao.findByUsers(userId).length);

		found.setTitle("changed");
		found.setProcessAsMp4((short) 1);
		dao.update(first, found);
		Stories again = dao.findByPrimaryKey(first.getStoryId());
		// Writing back the freshly read row checks that a read-then-update round trip keeps the
		// title and the mp4 flag.
		dao.update(first, again);
		again = dao.findByPrimaryKey(first.getStoryId());
		assertEquals("changed", again.getTitle());
		assertEquals(1, again.getProcessAsMp4());

		dao.delete(second);
		assertNull(dao.findByPrimaryKey(second));
		// findAll can also see other rows, hence the >= 1. setMaxRows(1) must then cap the result
		// at exactly one row.
		assertTrue(dao.findAll().length >= 1);
		dao.setMaxRows(1);
		assertEquals(1, dao.findAll().length);
		dao.delete(first);
	}

	@Test
	public void mutedAudioKeepsItsPath() throws Exception {
		StoriesDaoImpl dao = new StoriesDaoImpl();
		Stories dto = story("muted");
		dto.setAudioPath("cover.mp3");
		StoriesPk pk = dao.insert(dto);
		Stories found = dao.findByPrimaryKey(pk);
		found.setIsAudioMuted(true);
		assertNull(found.getAudioPath());
		dao.update(pk, found);
		found.setIsAudioMuted(false);
		assertEquals("cover.mp3", found.getAudioPath());
		assertEquals("cover.mp3", dao.findByPrimaryKey(pk).getAudioPath());
		dao.delete(pk);
	}

	@Test
	public void nullFlaggedColumnReadsBackFlagged() throws Exception {
		StoriesDaoImpl dao = new StoriesDaoImpl();
		Stories dto = story("flags");
		dto.setFeatured((short) 0);
		StoriesPk pk = dao.insert(dto);
		Stories found = dao.findByPrimaryKey(pk);
		assertTrue(found.isContestRelatedNull());
		assertFalse(found.isFeaturedNull());
		dao.delete(pk);
	}

	@Test
	public void badSqlThrowsTheDaoException() {
		try {
			new StoriesDaoImpl().findByDynamicWhere("no_such_column = ?", new Object[] { 1 });
			fail();
		} catch (StoriesDaoException e) {
			assertTrue(e.getCause() instanceof SQLException);
		}
	}

	@Test
	public void suppliedConnectionStaysOpen() throws Exception {
		try (Connection conn = ResourceManager.getConnection()) {
			StoriesDaoImpl dao = new StoriesDaoImpl(conn);
			dao.delete(dao.insert(story("own connection")));
			assertFalse(conn.isClosed());
		}
	}
}
