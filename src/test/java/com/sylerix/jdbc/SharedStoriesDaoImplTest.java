/*
 * Runs two shares of one story through the DAO: insert, look up by key and by story, change the
 * sharing user, then delete and confirm the story has no shares left.
 */
package com.sylerix.jdbc;

import static org.junit.Assert.*;

import com.sylerix.dto.SharedStories;
import com.sylerix.dto.SharedStoriesPk;
import org.junit.Test;

public class SharedStoriesDaoImplTest {

	/**
	 * A per-instance nanoTime story id keeps the by-story counts to this test's rows.
	 */
	private final long storyId = System.nanoTime();

	private SharedStories share(long userId) {
		SharedStories dto = new SharedStories();
		dto.setUserId(userId);
		dto.setStoryId(storyId);
		return dto;
	}

	@Test
	public void keepsSharedStories() throws Exception {
		SharedStoriesDaoImpl dao = new SharedStoriesDaoImpl();
		// User ids 7, 8 and later 9 are arbitrary. Only the story id groups the rows.
		SharedStoriesPk first = dao.insert(share(7));
		SharedStoriesPk second = dao.insert(share(8));
		assertTrue(first.getSharedStoryId() > 0);
		assertNotEquals(first.getSharedStoryId(), second.getSharedStoryId());

		SharedStories found = dao.findByPrimaryKey(first);
		assertEquals(7, found.getUserId());
		assertEquals(storyId, found.getStoryId());
		assertEquals(2, dao.findByStories(storyId).length);

		found.setUserId(9);
		dao.update(first, found);
		// The updated user id must read back through the key-object lookup.
		assertEquals(9, dao.findByPrimaryKey(first).getUserId());

		dao.delete(first);
		dao.delete(second);
		assertNull(dao.findByPrimaryKey(first));
		assertEquals(0, dao.findByStories(storyId).length);
	}
}
