/*
 * Checks how Stories finds its owner's bucket path: one test writes a users row and reads the
 * bucket back, the other uses an id that has no row.
 */
package com.sylerix.dto;

import static org.junit.Assert.*;

import com.sylerix.jdbc.ResourceManager;
import java.sql.Connection;
import java.sql.PreparedStatement;
import org.junit.Test;

public class StoriesTest {

	@Test
	public void findsTheOwnersBucket() throws Exception {
		Stories story = new Stories();
		// A nanoTime id keeps this users row clear of rows left by earlier runs.
		story.setUserId(System.nanoTime());
		try (Connection conn = ResourceManager.getConnection();
				PreparedStatement stmt = conn.prepareStatement("INSERT INTO users VALUES (?, ?)")) {
			stmt.setLong(1, story.getUserId());
			stmt.setString(2, "bucket");
			stmt.executeUpdate();
		}
		assertEquals("bucket", story.getBucketPath());
		assertEquals("bucket/" + story.getUserId(), story.getFullBucketPath());
	}

	@Test
	public void missingOwnerGivesEmptyBucket() {
		Stories story = new Stories();
		story.setUserId(-1);
		assertNull(story.getUser());
		assertEquals("", story.getBucketPath());
		// With no owner the bucket is empty, so the full path is "" + "/" + -1, giving "/-1".
		assertEquals("/-1", story.getFullBucketPath());
	}
}
